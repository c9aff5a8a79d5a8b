/*
 * Holds one album of the enlighten block, as listed in QiMengWrapper.album, and answers
 * IThemeAlbumItem queries from its fields. is_needbuy decides free or paid, is_vip decides VIP or
 * SVIP, the two limited-free timestamps in seconds form a window checked against the current
 * clock, and views becomes a shortened display count. isFree, isVip, isSvip, isNeedBuy,
 * isTimeLimitFree and getAlbumViews first let PatchProxy supply a result through the static
 * changeQuickRedirect and run their own field logic only when it declines. Unlike ThemeAlbumBean,
 * this class is not Serializable.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean;

import androidx.annotation.Keep;

import com.fz.childmodule.square.data.bean.IThemeAlbumItem;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.Date;

@Keep
public class QiMengAlbum implements IThemeAlbumItem {

    public String id;
    /**
     * A value of 1 reads as VIP and 2 as SVIP in isVip and isSvip; any other value makes both
     * false.
     */
    public int is_vip;
    public String pic;
    /**
     * Raw view count; getAlbumViews turns it into display text.
     */
    public int views;
    public int is_strate;
    public int is_teacher_free;
    public String album_price;
    /**
     * Start and end of the limited-free window, as decimal seconds in text form; isTimeLimitFree
     * multiplies each by 1000 to compare it with milliseconds.
     */
    public String limited_free_start_time;
    public String limited_free_end_time;
    public String album_title;
    /**
     * A value of 1 means the album must be bought (isNeedBuy, isNeedBuyAlbum) and 2 means free
     * (isFree); any other value makes all three false.
     */
    public int is_needbuy;
    public int course_num;
    /**
     * Static redirect passed to each PatchProxy.proxy call in this class; when the proxy reports
     * isSupported, its result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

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
    public String getSubTitle() {
        return null;
    }

    @Override
    public String getRequestId() {
        return null;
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
    public boolean isTracked() {
        return false;
    }

    @Override
    public void setTracked(boolean tracked) {

    }

    @Override
    public boolean isFree() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21786, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // String.valueOf turns the int into text before the comparison, so only is_needbuy == 2
        // gives true.
        return "2".equals(String.valueOf(this.is_needbuy));
    }

    @Override
    public boolean isVipAlbum() {
        // Compares the int directly, with no proxy step, so it can differ from isVip only when a
        // redirect overrides isVip.
        return this.is_vip == 1;
    }

    @Override
    public boolean isVip() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21783, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return "1".equals(String.valueOf(this.is_vip));
    }

    @Override
    public boolean isSvip() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21784, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only for is_vip == 2, so an SVIP entry reads false from both isVip and isVipAlbum.
        return "2".equals(String.valueOf(this.is_vip));
    }

    @Override
    public boolean isNeedBuy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21785, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return "1".equals(String.valueOf(this.is_needbuy));
    }

    @Override
    public boolean isTimeLimitFree() {
        // Starts false, so missing times, a failed parse or a clock outside the window all return
        // false.
        boolean result = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21782, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        try {
            // Both bounds are required; if FZUtils.isEmptyString reports either one empty, there
            // is no window.
            if (!FZUtils.isEmptyString(this.limited_free_start_time) && !FZUtils.isEmptyString(this.limited_free_end_time)) {
                // times are given in seconds
                Date now = new Date();
                // Both ends are strict: with start 1000 and end 2000 seconds, a clock at 1,500,000
                // ms is free, while one at exactly 1,000,000 ms or 2,000,000 ms is not.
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
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public void setTagColorResId(int resId) {

    }

    @Override
    public String getHead() {
        return null;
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
    public boolean isStrategy() {
        return false;
    }

    @Override
    public int isFreeEvalTime() {
        return IThemeAlbumItem.super.isFreeEvalTime();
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
    public int getIconType() {
        return 0;
    }

    @Override
    public boolean isNeedBuyAlbum() {
        // Same test as isNeedBuy, but it reads the int directly and skips the proxy step.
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21781, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Counts above 10000 are divided by 10000 and printed with two decimals, with no unit
        // appended; for example, 25000 gives "2.50". Exactly 10000 is not above the limit and
        // prints as "10000". DecimalFormat uses the default locale's decimal separator.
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
}
