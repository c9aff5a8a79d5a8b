/*
 * Adapts one discounted album entry to ISimpleCourse so that it can be listed through that
 * interface. The public fields feed the title, cover, course count, prices, formatted view count
 * and duration, the tag level and a limited-free time window. Most other interface methods return
 * fixed null, 0 or false. needVip is fixed true, and the setters store nothing. Each derived
 * getter lets a Robust patch supply its result through PatchProxy before its own body runs.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.childmodule.vip.data.javaimpl.ISimpleCourse;
import com.fz.childmodule.vip.utils.VipUtils;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Date;

public class VipDiscountAlbum implements ISimpleCourse, IKeep {
    /**
     * Static Robust hot-patch hook shared by all instances; when no patch supplies a result, each
     * patched method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type; //1:爆款 2:最爱看
    public String pic;
    public String sub_title;
    public String album_title;
    /**
     * Epoch seconds as text, read by isTimeLimitFree as longs and scaled by 1000 to milliseconds.
     */
    public String limited_free_start_time;
    public String limited_free_end_time;
    public String course_num;
    public String id;
    public int views;
    public String duration;
    /**
     * Prices stay strings and are returned unchanged by getPrice and getVipPrice, null when
     * absent.
     */
    public String album_price;
    public String album_vip_price;
    public int is_vip;
    public int is_needbuy;

    @Override
    public String getKnowledgePointDesc() {
        // Keeps the interface's default behaviour.
        return ISimpleCourse.super.getKnowledgePointDesc();
    }

    @Override
    public int getAlbumTag() {
        // is_needbuy takes precedence: needbuy 1 gives 2 whatever is_vip holds; otherwise vip 1
        // gives 1, and anything else gives 0.
        return is_needbuy == 1 ? 2 : (is_vip == 1 ? 1 : 0);
    }

    @Override
    public String getCount() {
        return null;
    }

    @Override
    public String getCourseNumText() {
        return course_num;
    }

    @Override
    public String getCover() {
        return null;
    }

    @Override
    public String getCoverUrl() {
        return pic;
    }

    @Override
    public int getCourseType() {
        // Constant 3 for every instance, independent of the fields.
        return 3;
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getExpId() {
        return null;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public int getIconType() {
        return 0;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    @Override
    public String getPrice() {
        return album_price;
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public String getRetrieveId() {
        return null;
    }

    @Override
    public String getShowText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25737, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // The view count is turned into display text by FZUtils.formatCount rather than
            // returned as a raw number.
            return FZUtils.formatCount(views);
        }
    }

    @Override
    public String getStrategyId() {
        return null;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public String getTitle() {
        // Returns album_title with no fallback, so it is null when the album title was not set.
        return album_title;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getVideoDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25738, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            try {
                // A null, non-numeric or out-of-range duration throws, and the catch below turns
                // that into null.
                return VipUtils.formatDuration(Integer.parseInt(duration));
            } catch (Exception e) {
                return null;
            }
        }
    }

    @Override
    public String getVipPrice() {
        return album_vip_price;
    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    @Override
    public boolean isAudio() {
        return ISimpleCourse.super.isAudio();
    }

    @Override
    public boolean isFree() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25743, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return "2".equals(is_needbuy);
        }
    }

    @Override
    public int isFreeEvalTime() {
        return ISimpleCourse.super.isFreeEvalTime();
    }

    @Override
    public boolean isNeedBuy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25742, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return "1".equals(is_needbuy);
        }
    }

    @Override
    public boolean isSvip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25741, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return "2".equals(is_vip);
        }
    }

    @Override
    public boolean isTimeLimitFree() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25739, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                // Both times are needed; if either is missing, the result is false.
                if (!FZUtils.isEmptyString(this.limited_free_start_time) && !FZUtils.isEmptyString(this.limited_free_end_time)) {
                    Date date = new Date();
                    // The window is exclusive at both ends: start "10" and end "20" give 10000 to
                    // 20000 ms, and only a current time strictly between them returns true.
                    if (Long.parseLong(this.limited_free_start_time) * 1000 < date.getTime() && Long.parseLong(this.limited_free_end_time) * 1000 > date.getTime()) {
                        return true;
                    }
                    return false;
                }
                return false;
            } catch (Exception e) {
                // Parse failures give false instead of propagating the exception.
                return false;
            }
        }
    }

    @Override
    public boolean isVip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25740, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return "1".equals(is_vip);
        }
    }

    @Override
    public boolean mIsExplain() {
        // Fixed false here; no field of this class feeds it.
        return false;
    }

    @Override
    public boolean needBuy() {
        return false;
    }

    @Override
    public boolean needSVip() {
        return false;
    }

    @Override
    public boolean needVip() {
        // Fixed true for every instance, while needBuy and needSVip are fixed false.
        return true;
    }

    /**
     * No-op, like every setter below; the matching getters keep returning their fixed values.
     */
    @Override
    public void setFirst(boolean b) {

    }

    @Override
    public void setIsCanSelect(boolean b) {

    }

    @Override
    public void setIsSelected(boolean b) {

    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public void setTagColorResId(int resId) {

    }

    @Override
    public void setTracked(boolean b) {

    }

    @Override
    public void setVisible(boolean b) {

    }

    @Override
    public boolean showSubTitle() {
        return false;
    }

    @Override
    public boolean isTracked() {
        return false;
    }

    @Override
    public boolean isCanSelect() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isStrategy() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public boolean isClassic() {
        return false;
    }
}
