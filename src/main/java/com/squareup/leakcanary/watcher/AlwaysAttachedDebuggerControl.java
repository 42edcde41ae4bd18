package com.squareup.leakcanary.watcher;

/**
 * Counterpart of NeverAttachedDebuggerControl: isDebuggerAttached() always returns true.
 */
final class AlwaysAttachedDebuggerControl implements DebuggerControl {
    @Override
    public boolean isDebuggerAttached() {
        return true;
    }

    AlwaysAttachedDebuggerControl() {
    }
}
