/*
 * Gathers the featured content of the square home page in one object: lists of daily hot items,
 * handouts, themes and ads, plus the enlighten and cartoonStars wrappers. It also defines one int
 * code per kind of row.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Describe  首页精选内容的实体类
 **/
@Keep
public class PopularContentBean implements IKeep, Serializable {
    public List<DailyHotBean> dailyHot;
    public List<SelectedHandoutsBean> selectedHandouts;
    public List<ThemeBean> themes;
    public List<ADBean> ad;
    public QiMengWrapper enlighten;// 启蒙直达
    public CartoonStarsWrapper cartoonStars;// 动画明星包

    /**
     * Distinct codes 0 through 7; nothing in this class reads them, so a new code must not reuse a
     * value already taken.
     */
    public static final int DAILY_HOT = 0;
    public static final int SELECTED_HANDOUTS = 1;
    public static final int AD = 2;
    public static final int THEMES_COURSE = 3;
    public static final int THEMES_ALBUM = 4;
    public static final int TYPE_QIMENG = 5;
    public static final int TYPE_CARTOON = 6;
    public static final int TYPE_ITEM_DECORATION = 7;
}
