/*
 * Makes a view INVISIBLE when its fade-out ends, and hideControls attaches it to the right center
 * button. INVISIBLE is used rather than GONE because showControls fades that button back in only
 * while its visibility is not GONE.
 */
package com.fz.lib.media.video;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVideoActionView$7 implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View targetView;

    public FZVideoActionView$7(FZVideoActionView actionView, View targetView) {
        this.targetView = targetView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 30153, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        targetView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
