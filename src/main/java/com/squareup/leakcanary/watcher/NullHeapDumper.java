package com.squareup.leakcanary.watcher;

import java.io.File;

/**
 * Always returns null, so callers must cope with no file.
 */
final class n implements h {
    @Override
    public File a() {
        return null;
    }
}
