/*
 * Single-video cell for the bag module. It keeps all parent behavior and only points to its own
 * layout resource.
 */
package com.fz.module.main.landhomepages.vh;

import com.fz.module.main.R;
import com.fz.module.main.homepages.vh.HomeBagModuleVH$SingleVideoVH;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * @Description : 首页视频单页
 */
public class LandHomeBagModuleVH$LandBagSingleVideoVH extends HomeBagModuleVH$SingleVideoVH {
    /**
     * Robust redirect hook; nothing in this class reads it directly.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LandHomeBagModuleVH$LandBagSingleVideoVH() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_land_bag_video_single;
    }
}
