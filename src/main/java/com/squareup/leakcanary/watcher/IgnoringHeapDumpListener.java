/*
 * HeapDumpListener whose analyze accepts any HeapDump, including null, and does nothing.
 */
package com.squareup.leakcanary.watcher;

final class IgnoringHeapDumpListener implements HeapDumpListener {
    @Override
    public void analyze(HeapDump heapDump) {
    }
}
