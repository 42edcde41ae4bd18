package com.squareup.leakcanary.watcher;

final class f implements e {
    @Override
    public void a() {
        // The 100 ms pause between gc and runFinalization gives the collector time before
        // finalizers run.
        Runtime.getRuntime().gc();
        b();
        System.runFinalization();
    }

    private void b() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // Interruption surfaces as an AssertionError; the thread's interrupt flag stays
            // cleared.
            throw new AssertionError();
        }
    }
}
