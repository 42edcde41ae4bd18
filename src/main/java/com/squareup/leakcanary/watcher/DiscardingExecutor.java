/*
 * Executor whose execute accepts any Runnable and drops it without running it.
 */
package com.squareup.leakcanary.watcher;

import java.util.concurrent.Executor;

final class DiscardingExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
    }
}
