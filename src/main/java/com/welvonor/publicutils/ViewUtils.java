/*
 * Toggles view visibility and animates a view collapsing or expanding through its layout height
 * while fading its alpha, using the NineOldAndroids animation classes. animateToHide and
 * animateToShow each play a height animator from getHideAnimator or getShowAnimator together with
 * an alpha animator in one 200 ms AnimatorSet. The height animators rewrite LayoutParams.height on
 * every frame. When they end, they restore the full height and set the final visibility, so the
 * params hold the expanded height between animations.
 */
package com.welvonor.publicutils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

public class ViewUtils {
	public static void setGone(View v, boolean is) {
		if (v != null) {
			int om = v.getVisibility();
			// Visibility is written only when it changes; an INVISIBLE view passed with is false
			// becomes VISIBLE.
			if (is && om != View.GONE) {
				v.setVisibility(View.GONE);
			} else if (!is && om != View.VISIBLE) {
				v.setVisibility(View.VISIBLE);
			}
		}
	}

	public static boolean isEditTextEmpty(EditText v) {
		// Text made only of whitespace counts as empty; v must be non-null.
		return v.getText().toString().trim().length() <= 0;
	}

	public static void animateToHide(View view) {
		if(view.getVisibility() == View.VISIBLE) {
			final AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(getHideAnimator(view),ObjectAnimator.ofFloat(view,"alpha",1,0));
			animatorSet.setDuration(200);
			animatorSet.start();
		}
	}
	public static void animateToShow(View view) {
		if(view.getVisibility() != View.VISIBLE) {
			final AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(getShowAnimator(view),ObjectAnimator.ofFloat(view,"alpha",0,1));
			animatorSet.setDuration(200);
			animatorSet.start();
		}
	}
	public static Animator getHideAnimator(final View view) {
		final ViewGroup.LayoutParams lp = view.getLayoutParams();
		// getHeight is the current laid-out height, so a view that has not been laid out yet
		// starts from 0.
		final int originalHeight = view.getHeight();
		ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 0);

		if(view.getVisibility() == View.VISIBLE) {
			animator.setDuration(200);
        } else {
			// For a view that is already hidden, the 1 ms duration makes the collapse jump
			// straight to its end state.
			animator.setDuration(1);
		}

		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				ViewHelper.setAlpha(view, 1);
				ViewHelper.setTranslationX(view, 0);
				// The height is restored before hiding, so lp holds the full size for the next
				// show instead of 0.
				lp.height = originalHeight;
				view.setLayoutParams(lp);
				setGone(view, true);
			}
		});
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				int height = (Integer) valueAnimator.getAnimatedValue();
				lp.height = height;
				view.setLayoutParams(lp);
			}
		});
		return animator;
	}

	public static Animator getShowAnimator(final View view) {
		final ViewGroup.LayoutParams lp = view.getLayoutParams();
		// 10000 is passed as a raw MeasureSpec whose mode bits are zero, which is UNSPECIFIED
		// mode, so the measured height is the view's unconstrained content height.
		view.measure(10000, 10000);
		final int originalHeight = view.getMeasuredHeight();
		ValueAnimator animator = ValueAnimator.ofInt(0, originalHeight);

		if(view.getVisibility() != View.VISIBLE) {
			animator.setDuration(200);
        } else {
			animator.setDuration(1);
		}

		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				// Making the view visible at the start lets the growing height be seen.
				setGone(view, false);
			}
			@Override
			public void onAnimationEnd(Animator animation) {
				ViewHelper.setAlpha(view, 1);
				ViewHelper.setTranslationX(view, 0);
				lp.height = originalHeight;
				view.setLayoutParams(lp);
				setGone(view, false);
			}
		});

		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				// Example: with originalHeight 120, lp.height steps from 0 up to 120 over 200 ms,
				// with a new layout on each frame.
				int height = (Integer) valueAnimator.getAnimatedValue();
				lp.height = height;
				view.setLayoutParams(lp);
			}
		});
		return animator;
	}
}
