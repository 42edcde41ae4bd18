package com.squareup.leakcanary.watcher;

import java.util.Map;
import java.util.Set;

/**
 * References that a heap analysis should not report as leaks: instance fields and static fields
 * by class name, and threads by name. Built by ExcludedRefsBuilder.
 */
public final class ExcludedRefs {

    public final Map<String, Set<String>> fieldRefs;
    public final Map<String, Set<String>> staticRefs;
    public final Set<String> threadNames;

    ExcludedRefs(Map<String, Set<String>> fieldRefs, Map<String, Set<String>> staticRefs,
                 Set<String> threadNames) {
        this.fieldRefs = fieldRefs;
        this.staticRefs = staticRefs;
        this.threadNames = threadNames;
    }
}
