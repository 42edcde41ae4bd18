package com.squareup.leakcanary.watcher;

/**
 * Static helper holder; the private constructor throws, so no instance can ever be created.
 */
public final class Preconditions {
    private Preconditions() {
        throw new AssertionError();
    }

    /**
     * Throws a {@link NullPointerException} if the given object is {@code null} at runtime.
     *
     * @param name the object's name that will be used in the exception message
     */
    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return reference;
    }
}
