/*
 * Holds what a later leak check needs: the watcher, the reference and a System.nanoTime reading
 * taken at the start of the watch, from which ensureGone measures the watch duration.
 */
package com.squareup.leakcanary.watcher;

/**
 * When run, passes the stored reference and start time to refWatcher.ensureGone.
 */
class EnsureGoneRunnable implements Runnable {
    final RefWatcher refWatcher;
    final KeyedWeakReference reference;
    final long watchStartNanoTime;

    EnsureGoneRunnable(RefWatcher checker, KeyedWeakReference reference,
      long watchStartNanos) {
        this.refWatcher = checker;
        this.reference = reference;
        this.watchStartNanoTime = watchStartNanos;
    }

    @Override
    public void run() {
        refWatcher.ensureGone(reference, watchStartNanoTime);
    }
}
