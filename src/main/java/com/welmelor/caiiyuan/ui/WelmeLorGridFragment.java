/*
 * An empty abstract base over BaseGridFragment, and T is not passed on to it.
 */
package com.welmelor.caiiyuan.ui;

import com.galvolin.core.ui.BaseGridFragment;

public abstract class WelmeLorGridFragment<T> extends BaseGridFragment
{

}
