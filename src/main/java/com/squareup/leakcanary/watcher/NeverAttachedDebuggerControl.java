package com.squareup.leakcanary.watcher;

/**
 * Implementation whose a() always returns false; it backs a.a.
 */
final class b implements a {

    @Override
    public boolean a() {
        return false;
    }

    b() {
    }
}
