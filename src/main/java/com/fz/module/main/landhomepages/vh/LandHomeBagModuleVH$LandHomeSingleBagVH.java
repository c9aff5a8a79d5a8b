/*
 * Bag holder that adds nothing to its parent except a static Robust redirect hook and an empty
 * public constructor.
 */
package com.fz.module.main.landhomepages.vh;

import com.fz.module.main.homepages.vh.HomeBagModuleVH$HomeSingleBagVH;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * @Description : 首页视频单页
 */
public class LandHomeBagModuleVH$LandHomeSingleBagVH extends HomeBagModuleVH$HomeSingleBagVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LandHomeBagModuleVH$LandHomeSingleBagVH() {
    }
}
