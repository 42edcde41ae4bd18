/*
 * Generic activity base on BaseActivity, with type parameter T and no members.
 */
package com.galvolin.core.ui;

public abstract class BaseRecyclerActivity<T> extends BaseActivity{
}
