package com.squareup.leakcanary.watcher;

/**
 * Accepts a heap dump and does nothing with it.
 */
final class o implements g {
    @Override
    public void a(HeapDump heapDump) {
    }
}
