/*
 * Stand-in for xUtils 2 (not available): remembers the last text answer of each URL for the
 * methods it is enabled for, so a repeated request is answered from memory.
 */
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpCache {

    private final EnumSet<HttpMethod> enabled = EnumSet.noneOf(HttpMethod.class);
    private final Map<String, String> answers = new ConcurrentHashMap<String, String>();

    public synchronized void setEnabled(HttpMethod method, boolean enable) {
        if (enable) {
            enabled.add(method);
        } else {
            enabled.remove(method);
        }
    }

    public synchronized boolean isEnabled(HttpMethod method) {
        return enabled.contains(method);
    }

    public String get(String url) {
        return answers.get(url);
    }

    public void put(String url, String answer) {
        answers.put(url, answer);
    }

    public void clear() {
        answers.clear();
    }
}
