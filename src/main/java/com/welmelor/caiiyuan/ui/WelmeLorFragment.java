/*
 * The app's base fragment, whose getApp returns the WelmeLorApplication found through getInstance2
 * with the fragment's context.
 */
package com.welmelor.caiiyuan.ui;

import com.galvolin.core.ui.BaseFragment;
import com.welmelor.caiiyuan.WelmeLorApplication;

public abstract class WelmeLorFragment extends BaseFragment
{
	public WelmeLorApplication getApp()
	{
		return WelmeLorApplication.getInstance2(context);
	}
}
