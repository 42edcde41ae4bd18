package com.squareup.leakcanary.watcher;

import java.io.File;

/**
 * A heap dump taken while a watched reference was still reachable, handed to HeapDumpListener.
 */
public final class HeapDump {

    public final File heapDumpFile;
    public final String referenceKey;
    public final String referenceName;
    public final long watchDurationMs;

    HeapDump(File heapDumpFile, String referenceKey, String referenceName, long watchDurationMs) {
        this.heapDumpFile = heapDumpFile;
        this.referenceKey = referenceKey;
        this.referenceName = referenceName;
        this.watchDurationMs = watchDurationMs;
    }
}
