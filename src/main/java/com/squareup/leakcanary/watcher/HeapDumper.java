package com.squareup.leakcanary.watcher;

import java.io.File;

/**
 * Supplies a File; the n implementation always returns null.
 */
public interface h {
    File a();
}
