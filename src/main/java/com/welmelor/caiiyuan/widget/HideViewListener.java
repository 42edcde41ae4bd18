package com.welmelor.caiiyuan.widget;

import android.view.View;

class HideViewListener implements com.nineoldandroids.a.b {
	final ArcLayoutAnimator outer;
	private View view;

	public HideViewListener(ArcLayoutAnimator animator, View v) {
		outer = animator;
		view = v;
	}

	@Override
	public void a(com.nineoldandroids.a.a arg0) {
		// hide the child unless the layout has been expanded again meanwhile
		if (!outer.expanded) {
			view.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void b(com.nineoldandroids.a.a arg0) {

	}

	@Override
	public void c(com.nineoldandroids.a.a arg0) {

	}

	@Override
	public void d(com.nineoldandroids.a.a arg0) {

	}

}
