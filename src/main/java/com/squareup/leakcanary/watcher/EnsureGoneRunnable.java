package com.squareup.leakcanary.watcher;

/**
 * When run, passes the stored reference and start time to c.a.
 */
class p implements Runnable {
    final k c;
    final KeyedWeakReference a;
    final long b;

    p(k checker, KeyedWeakReference reference,
      long watchStartNanos) {
        this.c = checker;
        this.a = reference;
        this.b = watchStartNanos;
    }

    @Override
    public void run() {
        c.a(a, b);
    }
}
