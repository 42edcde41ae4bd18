/*
 * An empty abstract base over BaseMaterialListActivity, and T is not passed on to it.
 */
package com.welmelor.caiiyuan.ui;

import com.galvolin.core.ui.BaseMaterialListActivity;

public abstract class WelmeLorMaterialListActivity<T> extends BaseMaterialListActivity
{

}
