/*
 * Asks the runtime to collect garbage, waits 100 ms, then runs pending finalizers.
 */
package com.squareup.leakcanary.watcher;

final class RuntimeGcTrigger implements GcTrigger {
    @Override
    public void runGc() {
        Runtime.getRuntime().gc();
        enqueueReferences();
        System.runFinalization();
    }

    private void enqueueReferences() {
        try {
            // An interrupt during this pause is turned into an AssertionError.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError();
        }
    }
}
