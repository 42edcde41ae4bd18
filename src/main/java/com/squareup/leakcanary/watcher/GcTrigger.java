package com.squareup.leakcanary.watcher;

/** Provides a way to trigger garbage collection. */
public interface e {
    /** Run garbage collection. */
    void a();

    /**
     * Shared default, implemented by f: gc, a short sleep, then finalization.
     */
    e a = new f();
}
