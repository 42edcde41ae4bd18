package com.squareup.leakcanary.watcher;

/**
 * Single boolean query; the shared constant a always answers false.
 */
public interface a {
    boolean a();

    /**
     * Default instance, backed by b, so a() returns false unless replaced.
     */
    public static final a a = new b();
}
