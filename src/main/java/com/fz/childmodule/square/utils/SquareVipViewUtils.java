package com.fz.childmodule.square.utils;

import android.widget.TextView;

import com.fz.lib.childbase.utils.FZVipViewUtils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Colours of user names in the square.
 */
public class SquareVipViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Colours a user name: the VIP colour and VIP/SVIP mark for members, colorResId otherwise;
     * clickToVip keeps the members' tap to the VIP page.
     */
    public static void setUserNamePassColor(TextView nameView, boolean isVip, boolean isSvip, int colorResId, boolean clickToVip) {
        FZVipViewUtils.getInstance().applyVipTextStyleWithColor(nameView.getContext(), nameView, isVip, isSvip, colorResId);
        if (!clickToVip) {
            nameView.setOnClickListener(null);
        }
    }
}
