package com.squareup.leakcanary.watcher;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builder that gathers names in insertion order; a() hands all three collections to a new
 * ExcludedRefs.
 */
public final class d {
    private final Map<String, Set<String>> a =
            new LinkedHashMap<String, Set<String>>();
    private final Map<String, Set<String>> b =
            new LinkedHashMap<String, Set<String>>();
    private final Set<String> c = new LinkedHashSet<String>();

    public ExcludedRefs a() {
        return new ExcludedRefs(a, b,
                c);
    }

    /**
     * A null name throws NullPointerException; a repeated name is kept once by the set.
     */
    public d a(String threadName) {
        Preconditions.checkNotNull(threadName, "threadName");
        c.add(threadName);
        return this;
    }

    /**
     * The set for a class is created on first use, so repeated pairs collapse into one entry.
     */
    public d a(String className, String fieldName) {
        Preconditions.checkNotNull(className, "className");
        Preconditions.checkNotNull(fieldName, "fieldName");
        Set<String> fieldNames = a.get(className);
        if (fieldNames == null) {
            fieldNames = new LinkedHashSet<String>();
            a.put(className, fieldNames);
        }
        fieldNames.add(fieldName);
        return this;
    }

    /**
     * Same rules as a(String, String), but fills the second map.
     */
    public d b(String className, String fieldName) {
        Preconditions.checkNotNull(className, "className");
        Preconditions.checkNotNull(fieldName, "fieldName");
        Set<String> fieldNames = b.get(className);
        if (fieldNames == null) {
            fieldNames = new LinkedHashSet<String>();
            b.put(className, fieldNames);
        }
        fieldNames.add(fieldName);
        return this;
    }
}
