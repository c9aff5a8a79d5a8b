/*
 * Card holder used in the guess-you-like row; it sizes its card from the screen width instead of
 * keeping the base size.
 */
package com.fz.module.main.landhomepages.vh;

import android.widget.LinearLayout;

import app.util.CommonHelper;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.homepages.vh.HomeVideoSingleCourseVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandHomeSingleCourseVH extends HomeVideoSingleCourseVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void adjustCardSize() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33740, new Class[0], Void.TYPE).isSupported){
            return;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext);
        int itemWidth = CommonHelper.spaceAfterItems(mContext, 10, 5, screenWidth, 4);
        // The height is 95/168 of the width. The multiply comes before the integer divide to keep
        // precision; for example, a width of 336 gives 190.
        int marginTop = 95 * itemWidth / 168;
        params.width = itemWidth;
        params.height = marginTop;
        cardView.setLayoutParams(params);
    }
}
