/*
 * Chooses the price tag a picture-book item shows: setTag fills a TextView from an ICourseStatus,
 * and setVipTag shows or hides a VIP label for a PicBookDetail. Each shown tag gets its
 * visibility, background and text set together, so a reused view never keeps a mismatched look.
 */
package com.fz.childmodule.picbook.utils;

import com.fz.childmodule.picbook.childmodule_picbook.R;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.picbook.data.bean.PicBookDetail;
import com.fz.childmodule.picbook.data.impl.ICourseStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SetTagUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 设置标签
     */
    public static void setTag(ICourseStatus status, TextView tagText) {
        if (PatchProxy.proxy(new Object[]{status, tagText}, null, changeQuickRedirect, true, 21023, new Class[]{ICourseStatus.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Checks run in order, so an item that is both limited-free and VIP shows only 限时免费. When
        // no check matches, tagText is left exactly as it was, so callers that reuse views must
        // hide it first.
        if (status.isLimitedFree()) {
            // 限时免费
            tagText.setVisibility(View.VISIBLE);
            tagText.setBackgroundResource(R.drawable.fz_bg_oval_c11);
            tagText.setText("限时免费");
        } else if (status.isNeedBuy()) {
            // 普通付费
            tagText.setVisibility(View.VISIBLE);
            tagText.setBackgroundResource(R.drawable.fz_bg_oval_c10);
            tagText.setText("付费");
        } else if (status.isVipBook()) {
            // Vip
            tagText.setVisibility(View.VISIBLE);
            tagText.setBackgroundResource(R.drawable.fz_bg_oval_c10);
            tagText.setText("VIP");
        }
    }

    /**
     * Shows the VIP tag for a VIP picture book and hides it otherwise.
     */
    public static void setVipTag(PicBookDetail detail, TextView vipText) {
        if (detail != null && detail.isVipBook()) {
            vipText.setVisibility(View.VISIBLE);
            vipText.setBackgroundResource(R.drawable.fz_bg_oval_c10);
            vipText.setText("VIP");
        } else {
            vipText.setVisibility(View.GONE);
        }
    }
}
