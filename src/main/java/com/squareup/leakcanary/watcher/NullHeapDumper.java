/*
 * HeapDumper whose dumpHeap never writes anything and always returns null.
 */
package com.squareup.leakcanary.watcher;

import java.io.File;

final class NullHeapDumper implements HeapDumper {
    @Override
    public File dumpHeap() {
        return null;
    }
}
