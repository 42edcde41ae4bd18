package com.squareup.leakcanary.watcher;

/**
 * Counterpart of b: a() always returns true.
 */
final class m implements a {
    @Override
    public boolean a() {
        return true;
    }

    m() {
    }
}
