package com.squareup.leakcanary.watcher;

/**
 * Receives a HeapDump; the o implementation ignores it entirely.
 */
public interface g {
    void a(HeapDump heapDump);
}
