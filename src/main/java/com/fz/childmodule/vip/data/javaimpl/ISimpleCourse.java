/*
 * Extends the shared FZICourseVideo contract with what a compact VIP course card needs: cover,
 * badge, counts, prices, duration text and the explain flag. getAlbumTag and getCourseType are
 * lint-restricted to AlbumTag and CourseType codes; VipSimpleCourse implements this from raw
 * server fields.
 */
package com.fz.childmodule.vip.data.javaimpl;

import com.fz.childmodule.vip.data.javaenum.AlbumTag;
import com.fz.childmodule.vip.data.javaenum.CourseType;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

/**
 * VIP中心精简专辑
 */
public interface ISimpleCourse extends FZICourseVideo {
    @Override
    String getId();

    @Override
    String getTitle();

    String getCoverUrl();

    /**
     * 专辑的角标
     */
    @AlbumTag
    int getAlbumTag();

    @Override
    String getSubTitle();

    String getShowText();

    String getCourseNumText();

    @CourseType
    int getCourseType();

    @Override
    boolean isBlue();

    // 需要超级会员
    boolean needSVip();

    // 需要会员
    boolean needVip();

    // 需要购买
    boolean needBuy();

    String getPrice();

    String getVipPrice();

    // 是否显示子标题
    boolean showSubTitle();

    /**
     * 获取视频时长
     */
    String getVideoDuration();

    /**
     * 是否是讲课
     */
    boolean mIsExplain();
}
