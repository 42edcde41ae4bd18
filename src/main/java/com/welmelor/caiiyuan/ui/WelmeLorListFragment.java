package com.welmelor.caiiyuan.ui;

import com.galvolin.core.ui.BaseListFragment;

/**
 * Adds nothing to BaseListFragment, and T is not passed on to it.
 */
public abstract class WelmeLorListFragment<T> extends BaseListFragment
{

}
