/*
 * An empty abstract base over BaseGridActivity, and T is not passed on to it.
 */
package com.welmelor.caiiyuan.ui;

import com.galvolin.core.ui.BaseGridActivity;

public abstract class WelmeLorGridActivity<T> extends BaseGridActivity
{

}
