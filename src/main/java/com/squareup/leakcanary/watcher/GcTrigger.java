package com.squareup.leakcanary.watcher;

/** Provides a way to trigger garbage collection. */
public interface GcTrigger {
    /** Run garbage collection. */
    void runGc();

    /**
     * Shared default, implemented by RuntimeGcTrigger: gc, a short sleep, then finalization.
     */
    GcTrigger DEFAULT = new RuntimeGcTrigger();
}
