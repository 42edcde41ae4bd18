/*
 * Stand-in for xUtils 2 (not available): holds the request methods.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST, DELETE
    }
}
