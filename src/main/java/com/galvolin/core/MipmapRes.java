/*
 * Holds a single int constant, main, with the prefix 0x7f0b, which no other class here uses.
 */
package com.galvolin.core;

public final class MipmapRes {
    public static final int main = 0x7f0b0000;
}
