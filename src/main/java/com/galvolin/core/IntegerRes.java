/*
 * Holds a single int constant, whose prefix 0x7f08 appears in no other class here.
 */
package com.galvolin.core;

public final class IntegerRes {
    public static final int __leak_canary_max_stored_leaks = 0x7f080000;
}
