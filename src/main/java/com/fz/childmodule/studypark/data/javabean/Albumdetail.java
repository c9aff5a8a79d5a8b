/*
 * A serializable album record whose snake_case public fields are exposed through FZICourseVideo,
 * so an album can be handled wherever that interface is expected. Most interface getters return
 * one field or a fixed null, 0 or false. The flag methods turn integer codes into booleans, and
 * isTimeLimitFree compares the clock against a start and end pair given in seconds. Several
 * methods first ask PatchProxy.proxy with changeQuickRedirect and return its result when
 * isSupported is set, skipping their own body. Through the interface, only isFirst and isvisible
 * can change; the other setters discard their argument.
 */
package com.fz.childmodule.studypark.data.javabean;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Date;

@Keep
public class Albumdetail implements Serializable, FZICourseVideo {
    /**
     * This is the hook passed to each PatchProxy.proxy call below. While it holds no replacement,
     * the methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Boxed Integer, so it can be null; getId then appends it through
     * StringBuilder.append(Object), which writes the text null.
     */
    public Integer id;
    public String album_title;
    public String sub_title;
    public String pic;
    public String description;
    public String course_num;
    public String is_classic;//是否教材
    public int views;
    /**
     * This and the end time below are decimal strings of seconds; isTimeLimitFree multiplies each
     * by 1000 before comparing with milliseconds.
     */
    public String limited_free_start_time;
    public String limited_free_end_time;
    public float dif_level;

    /**
     * The code 1 means isNeedBuy and 2 means isFree; any other value makes both false.
     */
    public int is_needbuy;

    public boolean isFirst;
    public boolean isvisible;
    /**
     * The code 1 makes isVip true and 2 makes isSvip true, so the two are never true together.
     */
    public int is_vip;

    @Override
    public boolean isFirst() {
        return this.isFirst;
    }

    @Override
    public boolean isVisible() {
        return this.isvisible;
    }

    @Override
    public void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    @Override
    public void setVisible(boolean isvisible) {
        this.isvisible = isvisible;
    }

    @Override
    public boolean isTimeLimitFree() {
        // If either bound is empty, the result is false. Otherwise the window is exclusive at both
        // ends, for example start "1000" and end "2000" give true only strictly between 1,000,000
        // and 2,000,000 ms. A non-numeric string such as "1.5" throws in parseLong and is caught
        // as false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24587, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        try {
            Date date = new Date();
            return (FZUtils.isEmptyString(this.limited_free_start_time) || FZUtils.isEmptyString(this.limited_free_end_time)) ? false : date.getTime() > Long.parseLong(this.limited_free_start_time) * 1000 && date.getTime() < Long.parseLong(this.limited_free_end_time) * 1000;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isVip() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24588, new Class[0], Boolean.TYPE);
        // String.valueOf on an int makes this the same as is_vip == 1.
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : "1".equals(String.valueOf(this.is_vip));
    }

    @Override
    public boolean isSvip() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24589, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : "2".equals(String.valueOf(this.is_vip));
    }

    @Override
    public boolean isNeedBuy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24590, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : "1".equals(String.valueOf(this.is_needbuy));
    }

    @Override
    public boolean isFree() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24591, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : "2".equals(String.valueOf(this.is_needbuy));
    }

    /**
     * These FZICourseVideo members carry no album data here and return null or 0.
     */
    @Override
    public String getCount() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getId() {
        // The number is turned into text, for example id 42 gives "42".
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24586, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder newBuilderOf = CommonHelper.newBuilderOf("");
        newBuilderOf.append(this.id);
        return newBuilderOf.toString();
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public String getCover() {
        return this.pic;
    }

    @Override
    public String getTitle() {
        return this.album_title;
    }

    @Override
    public String getSubTitle() {
        return this.sub_title;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getExpId() {
        return null;
    }

    @Override
    public String getStrategyId() {
        return null;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    /**
     * This is always true for this type, while isBlue, isGuessLove and isStrategy always report
     * false.
     */
    @Override
    public boolean isAlbum() {
        return true;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public boolean isStrategy() {
        return false;
    }

    @Override
    public int getIconType() {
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
    public boolean isCanSelect() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    /**
     * Nothing is stored, so isSelected and isCanSelect keep returning false after this call.
     */
    @Override
    public void setIsSelected(boolean isSelected) {
    }

    @Override
    public void setIsCanSelect(boolean isCanSelect) {
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    /**
     * The result does not depend on the is_classic field.
     */
    @Override
    public boolean isClassic() {
        return false;
    }

    @Override
    public boolean isTracked() {
        return false;
    }

    /**
     * This and the two tag setters below ignore their input, so isTracked, getTag and
     * getTagColorResId keep their fixed values.
     */
    @Override
    public void setTracked(boolean tracked) {

    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public void setTagColorResId(int i) {

    }

    @Override
    public boolean isCooperation() {
        return false;
    }
}
