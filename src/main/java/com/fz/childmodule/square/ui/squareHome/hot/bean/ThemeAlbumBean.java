/*
 * Holds one album of a theme, as listed in ThemeBean.albumList, with many server fields, and
 * answers IThemeAlbumItem queries from a few of them. is_needbuy decides free or paid, is_vip
 * decides VIP or SVIP, the limited_free timestamps in seconds form a window checked against the
 * current clock, and views becomes a shortened count. isFree, isNeedBuy, isTimeLimitFree and
 * getAlbumViews first let PatchProxy return a result through the static changeQuickRedirect and
 * fall back to the field logic only when it declines. isVip and isSvip have no proxy step.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean;

import androidx.annotation.Keep;

import com.fz.childmodule.square.data.bean.IThemeAlbumItem;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;

@Keep
public class ThemeAlbumBean implements IThemeAlbumItem, Serializable {
    /**
     * Static redirect handed to each PatchProxy.proxy call in this class; when the returned result
     * reports isSupported, that value replaces the method's own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String copyright;
    public String dif_level;
    public String if_pay;
    public String bag_id;
    public String bag_sort;
    /**
     * The int codes read here are 1 for VIP (isVip, isVipAlbum) and 2 for SVIP (isSvip); other
     * values make all three false.
     */
    public int is_vip;
    public String is_share;
    public String sort;
    public String create_time;
    public String publish_id;
    public String pic;
    public String is_strate;
    public String py_id;
    /**
     * Raw view count that getAlbumViews shortens for display.
     */
    public int views;
    public String dif_volume;
    public String update_time;
    public String description;
    public String album_price;
    public String album_vip_price;
    public String assign_times;
    public String status;
    public String sub_title;
    public String album_buy_days;
    public String vip_recom;
    public String cate_id;
    public String album_title;
    public String permit_client;
    public String org_id;
    public String class_id;
    /**
     * A value of 1 means the album must be bought and 2 means free; isFree, isNeedBuy and
     * isNeedBuyAlbum each test one of these.
     */
    public int is_needbuy;
    public int course_num;
    /**
     * Window bounds as decimal seconds in text form; they are parsed and scaled to milliseconds
     * only inside isTimeLimitFree.
     */
    public String limited_free_start_time;
    public String limited_free_end_time;
    public String tag;
    public String top;

    @Override
    public boolean isAlbum() {
        return true;
    }

    @Override
    public boolean isAudio() {
        return IThemeAlbumItem.super.isAudio();
    }

    @Override
    public boolean isAlbumCourse() {
        return IThemeAlbumItem.super.isAlbumCourse();
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public void setFirst(boolean first) {

    }

    @Override
    public String getExpId() {
        return null;
    }

    @Override
    public String getRetrieveId() {
        return null;
    }

    @Override
    public String getStrategyId() {
        return null;
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public String getCount() {
        return null;
    }

    @Override
    public String getCover() {
        return null;
    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public boolean isStrategy() {
        return false;
    }

    @Override
    public boolean isTracked() {
        return false;
    }

    @Override
    public void setTracked(boolean tracked) {

    }

    @Override
    public boolean isFree() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21790, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The int is turned into text and compared with "2", so only is_needbuy == 2 counts as
        // free.
        return "2".equals(String.valueOf(this.is_needbuy));
    }

    @Override
    public boolean isVipAlbum() {
        return this.is_vip == 1;
    }

    @Override
    public boolean isVip() {
        // Same test as isVipAlbum, so the two always agree.
        return this.is_vip == 1;
    }

    @Override
    public boolean isSvip() {
        // is_vip holds one value, so no entry is both VIP and SVIP.
        return this.is_vip == 2;
    }

    @Override
    public boolean isNeedBuy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21789, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only for is_needbuy == 1, which matches isNeedBuyAlbum unless a redirect overrides
        // this method.
        return "1".equals(String.valueOf(this.is_needbuy));
    }

    @Override
    public boolean isTimeLimitFree() {
        // Defaults to false, so absent times, a parse failure or a clock outside the window all
        // give false.
        boolean result = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21788, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        try {
            // The window exists only when FZUtils.isEmptyString reports neither bound empty.
            if (!FZUtils.isEmptyString(this.limited_free_start_time) && !FZUtils.isEmptyString(this.limited_free_end_time)) {
                // times are given in seconds
                Date now = new Date();
                // Both ends are strict and seconds are scaled by 1000: with start 500 and end 600,
                // a clock at 550,000 ms is free, while one at exactly 500,000 ms is not.
                if (Long.parseLong(this.limited_free_start_time) * 1000L < now.getTime()
                        && Long.parseLong(this.limited_free_end_time) * 1000L > now.getTime()) {
                    result = true;
                }
            }
        } catch (Exception e) {
            // unparsable times count as not free
        }

        return result;
    }

    @Override
    public String getKnowledgePointDesc() {
        return IThemeAlbumItem.super.getKnowledgePointDesc();
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public boolean isCanSelect() {
        return false;
    }

    @Override
    public void setIsCanSelect(boolean isCanSelect) {

    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void setIsSelected(boolean isSelected) {

    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public void setTagColorResId(int resId) {

    }

    @Override
    public boolean isClassic() {
        return false;
    }

    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public int isFreeEvalTime() {
        return IThemeAlbumItem.super.isFreeEvalTime();
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public boolean isNeedBuyAlbum() {
        // Reads the int directly and skips the proxy step that isNeedBuy takes.
        return this.is_needbuy == 1;
    }

    @Override
    public int getAlbumCourseNum() {
        return this.course_num;
    }

    @Override
    public String getAlbumPic() {
        return this.pic;
    }

    @Override
    public String getAlbumTitle() {
        return this.album_title;
    }

    @Override
    public String getAlbumViews() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21787, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A count above 10000 is shown in units of ten thousand with two decimals, with no unit
        // appended: 31000 gives "3.10", while 10000 or less prints unchanged, e.g. "10000". The
        // decimal separator follows the default locale.
        return this.views * 1.0F > 10000.0F ? new DecimalFormat("0.00").format((double) ((float) this.views / 10000.0F)) + "" : new StringBuilder("").append(this.views).toString();
    }

    @Override
    public String getAlbumId() {
        return this.id;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void setVisible(boolean isVisible) {

    }

    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public int getIconType() {
        return 0;
    }
}
