package com.fz.childmodule.mclass.util;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.newClass.pages.picBook.ICourseStatus;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Shows a course's sale tag (limited free, paid or VIP) on a text view.
 */
public class SetTagUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sets the tag for the item's sale state, checked in order: limited free, paid, VIP. The view
     * is left as it is when none applies (callers hide it first).
     */
    public static void setTag(ICourseStatus status, TextView tagText) {
        if (status.isLimitedFree()) {
            tagText.setVisibility(View.VISIBLE);
            tagText.setBackgroundResource(R.drawable.fz_bg_oval_c11);
            tagText.setText("限时免费");
        } else if (status.isNeedBuy()) {
            tagText.setVisibility(View.VISIBLE);
            tagText.setBackgroundResource(R.drawable.fz_bg_oval_c10);
            tagText.setText("付费");
        } else if (status.isVipBook()) {
            tagText.setVisibility(View.VISIBLE);
            tagText.setBackgroundResource(R.drawable.fz_bg_oval_c10);
            tagText.setText("VIP");
        }
    }
}
