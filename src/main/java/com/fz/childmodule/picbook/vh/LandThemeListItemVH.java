/*
 * Resizes the themed list card for the horizontal layout. It overrides adjustHeight, which the
 * base class runs while looking up views, to use a fifth of the screen width instead of a third,
 * with the same 137:106 height-to-width ratio.
 */
package com.fz.childmodule.picbook.vh;

import android.view.ViewGroup;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 横版多聆听列表
 */
public class LandThemeListItemVH extends ThemeListItemVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void adjustHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams params = mItemView.getLayoutParams();
        // For a 1080 px screen the width is 216 and the height is 216*137/106 = 279 after
        // truncation.
        params.width = FZUtils.getScreenWidth(mContext) / 5;
        params.height = (int) (params.width * 137f / 106);
        mItemView.setLayoutParams(params);
    }
}
