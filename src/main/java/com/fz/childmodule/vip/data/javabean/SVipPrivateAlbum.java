/*
 * Exposes a private SVIP album record from the server through ISimpleCourse, so list code can read
 * its title, cover, prices, view count and access state through one interface. Access getters
 * decode the integer codes in is_needbuy and is_vip. isTimeLimitFree checks a free window against
 * the device clock, and getVideoDuration parses the duration text. Interface members with no
 * backing data return fixed null, 0 or false, and the setters store nothing.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.childmodule.vip.data.javaenum.CourseType;
import com.fz.childmodule.vip.data.javaimpl.ISimpleCourse;
import com.fz.childmodule.vip.utils.VipUtils;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;

import java.util.Date;

public class SVipPrivateAlbum implements ISimpleCourse, IKeep {
    public String id;
    public String title;
    public String sub_title;
    public String pic;
    public String course_num;
    public String price;
    public int views; //实际是观看数
    public String vip_price;
    /**
     * Held as text and parsed with Integer.parseInt in getVideoDuration, so a null, blank or
     * non-numeric value gives a null duration label.
     */
    public String duration;
    public String type;
    @CourseType
    public int courseType;

    /**
     * === vip状态字段===
     */
    public int is_svip;
    /**
     * 能不能购买
     */
    public int is_needbuy;
    /**
     * vip单片免费
     */
    public int is_vip;
    /**
     * VIP限时免费
     */
    public String limited_free_start_time;
    /**
     * Both bounds are epoch seconds written as decimal text, because isTimeLimitFree multiplies
     * them by 1000 before comparing them with Date.getTime in milliseconds.
     */
    public String limited_free_end_time;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getCourseNumText() {
        return course_num;
    }

    @Override
    public String getShowText() {
        return FZUtils.formatCount(views);
    }

    @Override
    public String getVipPrice() {
        return vip_price;
    }

    @Override
    public String getCoverUrl() {
        return pic;
    }

    @Override
    public boolean showSubTitle() {
        return true;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public int getAlbumTag() {
        // The purchase requirement outranks the VIP flag. is_needbuy 1 gives 2 even when is_vip is
        // also 1, is_vip 1 on its own gives 1, and any other combination, such as is_needbuy 2,
        // gives 0.
        return is_needbuy == 1 ? 2 : is_vip == 1 ? 1 : 0;
    }

    @Override
    public boolean isFree() {
        // is_needbuy works as a three-way code: 2 means free, 1 means purchase required
        // (isNeedBuy), and any other value makes both false.
        return is_needbuy == 2;
    }

    @Override
    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    @Override
    public boolean isSvip() {
        // Reads is_vip rather than is_svip. Value 2 counts as SVIP and value 1 is the plain VIP
        // case tested by isVip, so the two are never both true.
        return is_vip == 2;
    }

    @Override
    public boolean needSVip() {
        return true;
    }

    @Override
    public boolean isVip() {
        return is_vip == 1;
    }

    @Override
    public boolean needVip() {
        return true;
    }

    /**
     * 是否是限时免费内容
     */
    @Override
    public boolean isTimeLimitFree() {
        try {
            if (FZUtils.isEmptyString(limited_free_start_time) || FZUtils.isEmptyString(limited_free_end_time)) {
                return false;
            }
            Date date = new Date();
            // Both comparisons are strict. For example, a start of "100" becomes 100000 ms, and
            // the content counts as free only while now is past that and before the end bound
            // times 1000. A non-numeric bound lands in the catch and gives false.
            return (Long.parseLong(limited_free_start_time)*1000) < date.getTime() &&
                    (Long.parseLong(limited_free_end_time)*1000) > date.getTime();
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public String getVideoDuration() {
        try {
            // Any parse failure, including a null duration, falls through to the null return
            // instead of propagating.
            return VipUtils.formatDuration(Integer.parseInt(duration));
        } catch (Exception e) {
        }

        return null;
    }

    @Override
    public String getCount() {
        return null;
    }

    @Override
    public int getCourseType() {
        return 3;
    }

    @Override
    public String getCover() {
        // From here on, the members this record has no data for return fixed null, 0 or false.
        return null;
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
    public int getMiddleImg() {
        return 0;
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
    public String getStrategyId() {
        return null;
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
    public String getUid() {
        return null;
    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public boolean isCanSelect() {
        return false;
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
    public boolean isSelected() {
        return false;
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
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean mIsExplain() {
        return false;
    }

    @Override
    public boolean needBuy() {
        return false;
    }

    /**
     * The setters discard their argument, so isFirst, isSelected, getTag and the matching getters
     * keep their fixed values after any call.
     */
    @Override
    public void setFirst(boolean first) {}

    @Override
    public void setIsCanSelect(boolean canSelect) {}

    @Override
    public void setIsSelected(boolean selected) {}

    @Override
    public void setTag(String tag) {}

    @Override
    public void setTagColorResId(int resId) {}

    @Override
    public void setTracked(boolean tracked) {}

    @Override
    public void setVisible(boolean visible) {}
}
