/*
 * Declares an empty public class with no fields or methods.
 */
package com.welmelor.caiiyuan.cart;

public class ApiBase {
}
