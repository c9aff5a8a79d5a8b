/*
 * Supplies an identity timing curve that returns each input fraction unchanged; the like animation
 * sets it on its zero-length rotation animator.
 */
package com.fz.childmodule.dubbing.work.works.viewhoder;

import android.animation.TimeInterpolator;

import com.meituan.robust.ChangeQuickRedirect;

public final class CustomLikeClickView$2 implements TimeInterpolator {
    public static ChangeQuickRedirect changeQuickRedirect;

    CustomLikeClickView$2() {
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float x) {
        return x;
    }
}
