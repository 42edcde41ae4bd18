package com.squareup.leakcanary.watcher;

/**
 * Single boolean query; the shared constant NONE always answers false.
 */
public interface DebuggerControl {
    boolean isDebuggerAttached();

    /**
     * Default instance, backed by NeverAttachedDebuggerControl, so isDebuggerAttached() returns
     * false unless replaced.
     */
    public static final DebuggerControl NONE = new NeverAttachedDebuggerControl();
}
