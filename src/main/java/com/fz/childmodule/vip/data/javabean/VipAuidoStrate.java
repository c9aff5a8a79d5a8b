/*
 * Adapts one course list item to ISimpleCourse so that it can be shown through that interface.
 * Getters read the public fields, and a few derive display values: the tag level from is_needbuy
 * and is_vip, the title with a fallback, a formatted view count and duration, and whether the
 * current time falls in a limited-free window. Most other interface methods return fixed null, 0,
 * false or empty values. The setters store nothing, so selection, tag and tracking state are not
 * kept on this object. Each derived getter lets a Robust patch supply its result through
 * PatchProxy first.
 */
package com.fz.childmodule.vip.data.javabean;

import android.text.TextUtils;

import com.fz.childmodule.vip.data.javaimpl.ISimpleCourse;
import com.fz.childmodule.vip.utils.VipUtils;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Date;

public class VipAuidoStrate implements ISimpleCourse, IKeep {
    /**
     * Static Robust hot-patch hook read by every PatchProxy call in this class; when no patch
     * answers, each method falls through to its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String pic;
    public String title;
    public String sub_title;
    public String type;
    public int views;

    /**
     * Kept as text; getVideoDuration parses it as a whole number, so an empty or non-numeric value
     * yields null.
     */
    public String duration;//视频时长
    public String course_num;  //课程数
    public String is_explain;//是否是爆款，1：是：“2”：不是
    /**
     * Plain ints; getAlbumTag tests each of them for the value 1.
     */
    public int is_vip;
    public int is_needbuy;

    public String album_title;

    /**
     * Epoch seconds stored as text; isTimeLimitFree multiplies the parsed value by 1000 before
     * comparing it with the millisecond clock.
     */
    public String limited_free_start_time;
    public String limited_free_end_time;

    @Override
    public int getAlbumTag() {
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
        // Constant 3 for every instance; no field affects it.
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
        // Empty string rather than null, like getVipPrice, so callers can use the value without a
        // null check.
        return "";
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25725, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // The view count is turned into display text by FZUtils.formatCount; the raw int is
            // not returned.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25724, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Falls back to album_title when title is null or empty, e.g. title "" and album_title
            // "A" gives "A"; if both are empty, album_title is returned as it is.
            return TextUtils.isEmpty(title) ? album_title : title;
        }
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getVideoDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25726, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            try {
                // A null duration, a non-numeric string or a value beyond the int range throws,
                // and the catch below turns that into null.
                return VipUtils.formatDuration(Integer.parseInt(duration));
            } catch (Exception e) {
                return null;
            }
        }
    }

    @Override
    public String getVipPrice() {
        return "";
    }

    @Override
    public boolean isFree() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25732, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return "2".equals(is_needbuy);
        }
    }

    @Override
    public boolean isNeedBuy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25731, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return "1".equals(is_needbuy);
        }
    }

    @Override
    public boolean isSvip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25730, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return "2".equals(is_vip);
        }
    }

    @Override
    public int isFreeEvalTime() {
        // Keeps the interface's default behaviour.
        return ISimpleCourse.super.isFreeEvalTime();
    }

    @Override
    public boolean isTimeLimitFree() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25728, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                // Both ends of the window must be present; if either is missing, the item is not
                // time-limited free.
                if (!FZUtils.isEmptyString(this.limited_free_start_time) && !FZUtils.isEmptyString(this.limited_free_end_time)) {
                    Date date = new Date();
                    // Both ends are exclusive: start "100" and end "200" give a window from 100000
                    // to 200000 ms since the epoch, and only a current time strictly inside it
                    // returns true.
                    if (Long.parseLong(this.limited_free_start_time) * 1000 < date.getTime() && Long.parseLong(this.limited_free_end_time) * 1000 > date.getTime()) {
                        return true;
                    }
                    return false;
                }
                return false;
            } catch (Exception e) {
                // An unparsable start or end time gives false instead of propagating the
                // exception.
                return false;
            }
        }
    }

    @Override
    public boolean isVip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25729, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return "1".equals(is_vip);
        }
    }


    @Override
    public boolean mIsExplain() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25727, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // True only for the exact string "1"; null, empty, "2" or any other value gives false.
            return !TextUtils.isEmpty(this.is_explain) && this.is_explain.equals("1");
        }
    }

    @Override
    public boolean needBuy() {
        // Fixed false whatever is_needbuy holds; the needBuy, needVip and needSVip answers do not
        // read any field here.
        return false;
    }

    @Override
    public boolean needVip() {
        return false;
    }

    @Override
    public boolean needSVip() {
        return false;
    }

    @Override
    public String getKnowledgePointDesc() {
        return ISimpleCourse.super.getKnowledgePointDesc();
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

    /**
     * No-op, like every setter below; the matching getters keep returning their fixed values, e.g.
     * isFirst stays false.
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
