/*
 * Interpolates FZAnimaRelative values for an Android property animation. The animator calls
 * evaluate with the current fraction, and evaluate casts both end values and hands them to
 * evaluateRelative, which blends top, left, right and bottom. Both methods first call
 * PatchProxy.proxy with changeQuickRedirect, and when the result reports isSupported they return
 * its result in place of running their own body.
 */
package com.fz.childmodule.mclass.ui.collation_home.view;

import android.animation.TypeEvaluator;

import com.fz.childmodule.mclass.ui.collation_home.model.bean.FZAnimaRelative;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZRelativeEvaluator implements TypeEvaluator {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Float(fraction), startValue, endValue}, this, changeQuickRedirect, false, 10786, new Class[]{Float.TYPE, Object.class, Object.class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // Both values must be FZAnimaRelative, or these casts throw ClassCastException.
        FZAnimaRelative startRelative = (FZAnimaRelative) startValue;
        FZAnimaRelative endRelative = (FZAnimaRelative) endValue;

        return evaluateRelative(fraction, startRelative, endRelative);
    }

    // Linear interpolation of each of the four values between start and end
    private FZAnimaRelative evaluateRelative(float fraction, FZAnimaRelative startRelative, FZAnimaRelative endRelative) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Float(fraction), startRelative, endRelative}, this, changeQuickRedirect, false, 10785, new Class[]{Float.TYPE, FZAnimaRelative.class, FZAnimaRelative.class}, FZAnimaRelative.class);
        if (patchProxyResult.isSupported) {
            return (FZAnimaRelative) patchProxyResult.result;
        }
        // Each edge is start + (end - start) * fraction, so a top going from 0 to 100 at fraction
        // 0.25 gives 25.
        float top = (endRelative.top - startRelative.top) * fraction + startRelative.top;
        float left = (endRelative.left - startRelative.left) * fraction + startRelative.left;
        float right = (endRelative.right - startRelative.right) * fraction + startRelative.right;
        float bottom = fraction * (endRelative.bottom - startRelative.bottom) + startRelative.bottom;
        // The int casts truncate toward zero, so 37.8 becomes 37 and -2.5 becomes -2.
        return new FZAnimaRelative((int) top, (int) left, (int) right, (int) bottom);
    }
}
