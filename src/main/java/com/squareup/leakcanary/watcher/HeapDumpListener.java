package com.squareup.leakcanary.watcher;

/**
 * Receives a HeapDump; the IgnoringHeapDumpListener implementation ignores it entirely.
 */
public interface HeapDumpListener {
    void analyze(HeapDump heapDump);
}
