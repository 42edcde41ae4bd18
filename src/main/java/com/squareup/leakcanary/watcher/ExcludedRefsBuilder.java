/*
 * Collects exclusions in three insertion-ordered collections: instance fields and static fields
 * keyed by class name, and thread names. Each adder checks its arguments, records them and returns
 * the builder so calls chain, and build() passes all three to a new ExcludedRefs.
 */
package com.squareup.leakcanary.watcher;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builder that gathers names in insertion order; build() hands all three collections to a new
 * ExcludedRefs.
 */
public final class ExcludedRefsBuilder {
    private final Map<String, Set<String>> excludeFieldMap =
            new LinkedHashMap<String, Set<String>>();
    private final Map<String, Set<String>> excludeStaticFieldMap =
            new LinkedHashMap<String, Set<String>>();
    private final Set<String> excludedThreads = new LinkedHashSet<String>();

    /**
     * May be called repeatedly, and every call hands over these same three collection objects.
     */
    public ExcludedRefs build() {
        return new ExcludedRefs(excludeFieldMap, excludeStaticFieldMap,
                excludedThreads);
    }

    public ExcludedRefsBuilder thread(String threadName) {
        // Checks come before any change, so a null argument throws NullPointerException and leaves
        // the builder untouched.
        Preconditions.checkNotNull(threadName, "threadName");
        excludedThreads.add(threadName);
        return this;
    }

    public ExcludedRefsBuilder instanceField(String className, String fieldName) {
        Preconditions.checkNotNull(className, "className");
        Preconditions.checkNotNull(fieldName, "fieldName");
        // Reuses the class's set if present, so instanceField("A", "x") then ("A", "y") gives A ->
        // {x, y}, and the set ignores a repeated pair.
        Set<String> fieldNames = excludeFieldMap.get(className);
        if (fieldNames == null) {
            fieldNames = new LinkedHashSet<String>();
            excludeFieldMap.put(className, fieldNames);
        }
        fieldNames.add(fieldName);
        return this;
    }

    /**
     * Same rules as instanceField(String, String), but fills the second map.
     */
    public ExcludedRefsBuilder staticField(String className, String fieldName) {
        Preconditions.checkNotNull(className, "className");
        Preconditions.checkNotNull(fieldName, "fieldName");
        Set<String> fieldNames = excludeStaticFieldMap.get(className);
        if (fieldNames == null) {
            fieldNames = new LinkedHashSet<String>();
            excludeStaticFieldMap.put(className, fieldNames);
        }
        fieldNames.add(fieldName);
        return this;
    }
}
