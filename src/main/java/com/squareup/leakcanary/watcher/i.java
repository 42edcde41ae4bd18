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
        super(j.a(referent, "referent"), j.a(referenceQueue, "referenceQueue"));
        this.a = j.a(key, "key");
        this.b = j.a(name, "name");
    }
}
