/*
 * Fans the children of a parent ViewGroup out along an arc and pulls them back again. The
 * constructor turns a mode into a sweep angle and x/y signs. expand() animates each child to a
 * point on the arc around a fixed origin. collapse() animates each child back to its layout
 * position and attaches a HideViewListener, which reads the shared expanded flag to decide whether
 * to hide that child when the move ends.
 */
package com.welmelor.caiiyuan.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.LogUtil;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class ArcLayoutAnimator {

	public static byte MODE_QUARTER_A = 0x1;
	public static byte MODE_HALF_A = 0x2;
	public static byte MODE_QUARTER_B = 0x3;
	public static byte MODE_HALF_B = 0x4;
	public static byte MODE_QUARTER_C = 0x5;
	public static byte MODE_HALF_C = 0x6;
	public static byte MODE_QUARTER_D = 0x7;
	public static byte MODE_HALF_D = 0x8;

	private int mode;
	// in degrees
	private double sweepAngle = 180.0;
	/**
	 * Sign applied to the horizontal offset: -1 places children left of the origin and 1 places
	 * them right; yDirection works the same way, with -1 meaning upward on screen.
	 */
	private byte xDirection = -1;
	private byte yDirection = -1;

	/**
	 * 
	 * @param mode
	 *            : 显示模式 1,2,3,4,5,6,7,8
	 */
	public ArcLayoutAnimator(Context context, ViewGroup parent, int mode, int radius) {
		this.mode = mode;
		this.parent = parent;
		this.childCount = this.parent.getChildCount();
		this.radius = radius;
		this.context = context;

		// A mode outside 1 to 8 keeps the field defaults, which are a 180-degree sweep with both
		// signs negative.
		if (mode == ArcLayoutAnimator.MODE_QUARTER_A) {
			sweepAngle = 90.0;
			xDirection = -1;
			yDirection = -1;
		} else if (mode == ArcLayoutAnimator.MODE_HALF_A) {
			sweepAngle = 180.0;
			xDirection = -1;
			yDirection = -1;
		} else if (mode == ArcLayoutAnimator.MODE_QUARTER_B) {
			sweepAngle = 90.0;
			xDirection = 1;
			yDirection = -1;
		} else if (mode == ArcLayoutAnimator.MODE_HALF_B) {
			sweepAngle = 180.0;
			xDirection = 1;
			yDirection = -1;
		} else if (mode == ArcLayoutAnimator.MODE_QUARTER_C) {
			sweepAngle = 90.0;
			xDirection = 1;
			yDirection = 1;
		} else if (mode == ArcLayoutAnimator.MODE_HALF_C) {
			sweepAngle = 180.0;
			xDirection = -1;
			yDirection = 1;
		} else if (mode == ArcLayoutAnimator.MODE_QUARTER_D) {
			sweepAngle = 90.0;
			xDirection = -1;
			yDirection = 1;
		} else if (mode == ArcLayoutAnimator.MODE_HALF_D) {
			sweepAngle = 180.0;
			xDirection = -1;
			yDirection = -1;
		}
	}

	public static Animation createRotateAnimation(float fromDegrees,
			float toDegrees, int durationMillis) {
		// Pivots at the view's own centre, and fillAfter keeps the end angle after the animation
		// finishes; for example, an icon rotated from 0 to 45 stays at 45.
		RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotate.setDuration(durationMillis);
		rotate.setFillAfter(true);
		return rotate;
	}

	public int getMode() {
		return mode;
	}

	private ViewGroup parent;
	/**
	 * Captured at construction, so expand spaces the children by this count even if the parent
	 * gains or loses children later.
	 */
	private final int childCount;
	public final int radius;
	private Context context;

	public void expand(int duration) {
		expanded = true;
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			// Spreads the children evenly from 0 to the sweep. With 4 children and a 90-degree
			// sweep the step is 30, so child 1 sits at 30 degrees; a single child gets 0 instead
			// of a division by zero.
			double angle = childCount > 1 ? sweepAngle / (childCount - 1) : 0.0;
			double xOffset;
			double yOffset;
			// In most modes the angle is measured from the x axis, so child 0 lies straight out
			// along x. The two excluded modes swap sin and cos, so child 0 lies along y. For
			// example, with radius 100 at 30 degrees, x is about 86.6 and y is 50, or x is 50 and
			// y is about 86.6 when swapped.
			if (mode != MODE_HALF_B && mode != MODE_HALF_D) {
				yOffset = radius * Math.sin(i * angle * Math.PI / 180.0);
				xOffset = Math.cos(i * angle * Math.PI / 180.0) * radius;
			} else {
				xOffset = Math.sin(i * angle * Math.PI / 180.0) * radius;
				yOffset = Math.cos(i * angle * Math.PI / 180.0) * radius;
			}

			LogUtil.debug("left : " + v.getLeft() + ", top: " + v.getTop()
					+ ", deltaY : " + yOffset + ", deltaX : " + xOffset);

			ViewPropertyAnimator animator = ViewPropertyAnimator.animate(v);
			// Clears any HideViewListener left by a collapse, so the end of this animation does
			// not hide the child.
			animator.setListener((Animator.AnimatorListener) null);
			animator.setDuration(duration);
			// A child hidden by an earlier collapse must be shown again before it moves.
			v.setVisibility(View.VISIBLE);
			// The arc is centred on a fixed point 150 dp from the left and 190 dp from the top of
			// the parent, converted to pixels; the signs pick the quadrant.
			double originX = AndroidUtils.dip2px(context, 150.0F);
			animator.x((float) (xOffset * xDirection + originX))
					.y((float) (AndroidUtils.dip2px(context, 190.0F) + yOffset * yDirection));
		}
	}

	/**
	 * Read by HideViewListener when a collapse animation ends.
	 */
	boolean expanded = false;

	public void collapse(int duration) {
		expanded = false;
		for (int i = 0; i < parent.getChildCount(); i++) {
			View view = parent.getChildAt(i);
			ViewPropertyAnimator animator = ViewPropertyAnimator.animate(view);
			animator.setListener((Animator.AnimatorListener) null);
			animator.setDuration(duration);
			// Returns each child to its laid-out left/top position, which does not change while
			// the child moves.
			animator.x((float) view.getLeft()).y(view.getTop());
			// Set after the move is queued, so the child turns INVISIBLE on arrival unless expand
			// has been called again first.
			animator.setListener(new HideViewListener(this, view));
		}
	}
}
