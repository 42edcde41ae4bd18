/*
 * Declares a public final class that has no members at all.
 */
package com.welmelor.caiiyuan;

public final class ExtraConfig {
}
