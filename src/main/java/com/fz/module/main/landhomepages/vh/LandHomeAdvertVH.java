/*
 * Advert slot holder that keeps its parent's binding, inflates its own layout and sizes two views
 * from the screen width.
 */
package com.fz.module.main.landhomepages.vh;

import com.fz.module.main.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.util.CommonHelper;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.view.HomeAdvertVH;

/**
 * @Description : 首页视频专辑广告位
 */
public class LandHomeAdvertVH extends HomeAdvertVH {
    @Override
    public void adjustLayoutHeight() {
        int screenWidth = FZUtils.getScreenWidth(mContext);
        // The base height comes from CommonHelper.spaceAfterItems with the context, 20, 3, the
        // screen width and 2. The root gets 78% of it and the background image gets 56%, both
        // truncated to int. For example, 500 gives 390 and 280.
        float overallHeight = CommonHelper.spaceAfterItems(mContext, 20, 3,
            screenWidth, 2);

        // The cast requires layoutRoot's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutRoot.getLayoutParams();
        frameLayoutParams.height = (int) (overallHeight * 0.78f);
        layoutRoot.setLayoutParams(frameLayoutParams);

        // imgBg must sit inside a LinearLayout for this cast to succeed.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) imgBg.getLayoutParams();
        linearLayoutParams.height = (int) (overallHeight * 0.56f);
        imgBg.setLayoutParams(linearLayoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_land_home_advert;
    }


}
