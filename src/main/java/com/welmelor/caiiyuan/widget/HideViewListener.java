/*
 * Animation listener that ArcLayoutAnimator.collapse attaches to each child. It hides that child
 * when the move ends, and its other callbacks do nothing.
 */
package com.welmelor.caiiyuan.widget;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class HideViewListener implements Animator.AnimatorListener {
	final ArcLayoutAnimator outer;
	private View view;

	public HideViewListener(ArcLayoutAnimator animator, View v) {
		outer = animator;
		view = v;
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		// hide the child unless the layout has been expanded again meanwhile
		if (!outer.expanded) {
			// INVISIBLE, unlike GONE, keeps the child in layout, so its left/top stay valid for
			// the next expand and collapse.
			view.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onAnimationStart(Animator arg0) {

	}

	@Override
	public void onAnimationCancel(Animator arg0) {

	}

	@Override
	public void onAnimationRepeat(Animator arg0) {

	}

}
