/*
 * Stand-in for xUtils 2 (not available): the query-string and form-body parameters and headers of
 * a request.
 */
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    private final List<String[]> queryParams = new ArrayList<String[]>();
    private final List<String[]> bodyParams = new ArrayList<String[]>();
    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[] {name, value});
    }

    /** Sent URL-encoded in the body of a POST, not in the address. */
    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[] {name, value});
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** The parameters as "a=1&b=2", URL-encoded in UTF-8; a null value is sent empty. */
    public String getQueryString() {
        return encode(queryParams);
    }

    /** The body parameters, encoded as the query string is. */
    public String getBodyString() {
        return encode(bodyParams);
    }

    private static String encode(List<String[]> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (String[] param : params) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(param[0], "UTF-8")).append('=');
                if (param[1] != null) {
                    query.append(URLEncoder.encode(param[1], "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
