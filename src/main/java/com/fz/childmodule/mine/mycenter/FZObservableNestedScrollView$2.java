/*
 * Animates the pull-zoom view's height from the height it had when the finger lifted back to the
 * outer scroll view's resting pullZoomHeight. The outer view creates one instance per release and
 * attaches it to a float animator running from 0 to 1; each tick sets a linearly interpolated
 * height on the shared layout params.
 */
package com.fz.childmodule.mine.mycenter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZObservableNestedScrollView$2 implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ViewGroup.LayoutParams layoutParams;
    public final float startHeight;
    public final FZObservableNestedScrollView outerView;

    public FZObservableNestedScrollView$2(FZObservableNestedScrollView view, ViewGroup.LayoutParams layoutParams, float f) {
        this.outerView = view;
        this.layoutParams = layoutParams;
        this.startHeight = f;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 18987, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animated value is a Float because the animator is built with ofFloat(0, 1).
        float percent = (Float) animation.getAnimatedValue();
        // Linear interpolation toward the resting height: with startHeight 400, pullZoomHeight 300
        // and percent 0.5 this gives 400 - 100 * 0.5 = 350, and at percent 1.0 exactly 300.
        this.layoutParams.height = (int) (this.startHeight - (this.startHeight - outerView.pullZoomHeight) * percent);
        outerView.pullZoomView.setLayoutParams(this.layoutParams);
    }
}
