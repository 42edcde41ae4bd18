package com.squareup.leakcanary.watcher;

/**
 * Implementation whose isDebuggerAttached() always returns false; it backs DebuggerControl.NONE.
 */
final class NeverAttachedDebuggerControl implements DebuggerControl {

    @Override
    public boolean isDebuggerAttached() {
        return false;
    }

    NeverAttachedDebuggerControl() {
    }
}
