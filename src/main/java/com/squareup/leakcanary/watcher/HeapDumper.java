package com.squareup.leakcanary.watcher;

import java.io.File;

/**
 * Supplies a File; the NullHeapDumper implementation always returns null.
 */
public interface HeapDumper {
    File dumpHeap();
}
