/*
 * Weak reference registered with a reference queue and tagged with a key and a name that stay
 * readable after the referent is cleared.
 */
package com.squareup.leakcanary.watcher;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class KeyedWeakReference extends WeakReference<Object> {
    public final String key;
    public final String name;

    KeyedWeakReference(Object referent, String key, String name,
                       ReferenceQueue<Object> referenceQueue) {
        // checkNotNull returns its argument, so the checks run inline before the superclass
        // constructor receives the values.
        super(Preconditions.checkNotNull(referent, "referent"),
                Preconditions.checkNotNull(referenceQueue, "referenceQueue"));
        this.key = Preconditions.checkNotNull(key, "key");
        this.name = Preconditions.checkNotNull(name, "name");
    }
}
