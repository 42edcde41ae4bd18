/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.squareup.leakcanary.watcher;

class c {
}
