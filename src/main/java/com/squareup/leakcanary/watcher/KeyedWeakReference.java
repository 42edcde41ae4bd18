package com.squareup.leakcanary.watcher;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference bound to a queue and tagged with a key and name; all four arguments are
 * null-checked.
 */
public final class i extends WeakReference<Object> {
    public final String a;
    public final String b;

    i(Object referent, String key, String name,
      ReferenceQueue<Object> referenceQueue) {
        super(Preconditions.checkNotNull(referent, "referent"), Preconditions.checkNotNull(referenceQueue, "referenceQueue"));
        this.a = Preconditions.checkNotNull(key, "key");
        this.b = Preconditions.checkNotNull(name, "name");
    }
}
