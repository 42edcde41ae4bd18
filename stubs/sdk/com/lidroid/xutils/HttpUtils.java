/*
 * Stand-in for xUtils 2 (not available): sends requests with HttpURLConnection on a background
 * thread and reports to the callback on the main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpCache;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This stub runs every request on one shared cached thread pool, with fixed 15-second connect and
 * read timeouts and no retries, while xUtils' HttpUtils lets the caller configure the timeout,
 * retry count and request thread pool size.
 */
public class HttpUtils {

    public static final HttpCache sHttpCache = new HttpCache();

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<HttpHandler<?>> PENDING =
            Collections.newSetFromMap(new ConcurrentHashMap<HttpHandler<?>, Boolean>());

    private interface Body<T> {
        T read(HttpURLConnection connection, HttpHandler<T> handler) throws IOException;
    }

    public <T> HttpHandler<T> send(final HttpMethod method, String url, RequestParams params,
            RequestCallBack<T> callBack) {
        final String fullUrl = withQuery(url, params);
        // In this stub a cached answer never expires and is returned without any network request,
        // while xUtils' HTTP cache entries expire after a configurable time.
        if (sHttpCache.isEnabled(method) && sHttpCache.get(fullUrl) != null) {
            @SuppressWarnings("unchecked")
            T cached = (T) sHttpCache.get(fullUrl);
            HttpHandler<T> handler = new HttpHandler<T>(callBack);
            PENDING.add(handler);
            callBack.setRequestUrl(fullUrl);
            callBack.onStart();
            deliver(handler, new ResponseInfo<T>(200, cached), null);
            return handler;
        }
        return execute(method, fullUrl, params, callBack, new Body<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T read(HttpURLConnection connection, HttpHandler<T> handler) throws IOException {
                String text = new String(readAll(connection.getInputStream()), "UTF-8");
                if (sHttpCache.isEnabled(method)) {
                    sHttpCache.put(fullUrl, text);
                }
                return (T) text;
            }
        }, 0);
    }

    /** Writes the answer to target; with resume, an existing file is continued with a Range request. */
    public HttpHandler<File> download(HttpMethod method, String url, final String target,
            RequestParams params, final boolean isResume, boolean isAutoRename,
            RequestCallBack<File> callBack) {
        // This stub ignores isAutoRename and always writes to target, while xUtils can rename the
        // downloaded file after the name given in the server's Content-Disposition header.
        final File file = new File(target);
        final long start = isResume && file.exists() ? file.length() : 0;
        return execute(method, withQuery(url, params), params, callBack, new Body<File>() {
            @Override
            public File read(HttpURLConnection connection, final HttpHandler<File> handler)
                    throws IOException {
                boolean append = start > 0 && connection.getResponseCode() == 206;
                final long total = connection.getContentLength() + (append ? start : 0);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file, append);
                try {
                    byte[] buffer = new byte[8192];
                    long current = append ? start : 0;
                    for (int n; (n = in.read(buffer)) != -1 && !handler.isCancelled(); ) {
                        out.write(buffer, 0, n);
                        current += n;
                        final long done = current;
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!handler.isCancelled()) {
                                    handler.getRequestCallBack().onLoading(total, done, false);
                                }
                            }
                        });
                    }
                } finally {
                    out.close();
                    in.close();
                }
                return file;
            }
        }, start);
    }

    private <T> HttpHandler<T> execute(final HttpMethod method, final String url,
            final RequestParams params, RequestCallBack<T> callBack, final Body<T> body,
            final long rangeStart) {
        final HttpHandler<T> handler = new HttpHandler<T>(callBack);
        PENDING.add(handler);
        callBack.setRequestUrl(url);
        callBack.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setRequestMethod(method.name());
                    if (params != null) {
                        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    if (rangeStart > 0) {
                        connection.setRequestProperty("Range", "bytes=" + rangeStart + "-");
                    }
                    String form = params == null ? "" : params.getBodyString();
                    if (method == HttpMethod.POST && form.length() > 0) {
                        connection.setRequestProperty("Content-Type",
                                "application/x-www-form-urlencoded; charset=UTF-8");
                        connection.setDoOutput(true);
                        OutputStream out = connection.getOutputStream();
                        try {
                            out.write(form.getBytes("UTF-8"));
                        } finally {
                            out.close();
                        }
                    }
                    int status = connection.getResponseCode();
                    if (status >= 300) {
                        deliver(handler, null, new HttpException(status,
                                connection.getResponseMessage(), null));
                        return;
                    }
                    T result = body.read(connection, handler);
                    deliver(handler, new ResponseInfo<T>(status, result), null);
                } catch (IOException e) {
                    deliver(handler, null, new HttpException(0, e.getMessage(), e));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
        return handler;
    }

    private static <T> void deliver(final HttpHandler<T> handler, final ResponseInfo<T> response,
            final HttpException error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (handler.isCancelled()) {
                        return;
                    }
                    if (error == null) {
                        handler.getRequestCallBack().onSuccess(response);
                    } else {
                        handler.getRequestCallBack().onFailure(error, error.getMessage());
                    }
                } finally {
                    PENDING.remove(handler);
                }
            }
        });
    }

    /** Requests sent whose answer has not reached its callback yet. */
    public static int pending() {
        return PENDING.size();
    }

    /** Forgets answers that a test run left on a main looper that is gone. */
    public static void resetPending() {
        PENDING.clear();
    }

    private static String withQuery(String url, RequestParams params) {
        String query = params == null ? "" : params.getQueryString();
        if (query.length() == 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
