package com.squareup.leakcanary.watcher;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Checks a watched reference (run by EnsureGoneRunnable): if its object is still reachable after
 * a garbage collection, a heap dump is taken and handed to the listener.
 */
public final class RefWatcher {

    private final GcTrigger gcTrigger;
    private final HeapDumper heapDumper;
    private final HeapDumpListener listener;

    RefWatcher(GcTrigger gcTrigger, HeapDumper heapDumper, HeapDumpListener listener) {
        this.gcTrigger = gcTrigger;
        this.heapDumper = heapDumper;
        this.listener = listener;
    }

    void ensureGone(KeyedWeakReference reference, long watchStartNanoTime) {
        if (reference.get() == null) {
            return;
        }
        gcTrigger.runGc();
        if (reference.get() == null) {
            return;
        }
        File heapDumpFile = heapDumper.dumpHeap();
        if (heapDumpFile == null) {
            return;
        }
        long watchDurationMs =
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - watchStartNanoTime);
        listener.analyze(
                new HeapDump(heapDumpFile, reference.key, reference.name, watchDurationMs));
    }
}
