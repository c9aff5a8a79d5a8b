/*
 * Adapts a course search result to the FZICourseVideo interface, the course counterpart of
 * FZSearchResultAlbum. Duration arrives as text and is parsed on demand, the view count arrives as
 * an int and is turned into text, and the VIP flag drives both the tag text and its colour. Only
 * mIsSelected holds state the interface can change; the course is always selectable and never an
 * album, and the other getters return constant values or defer to interface defaults.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZSearchResultCourse implements IKeep, FZICourseVideo {

    /**
     * Robust redirect consulted by getDuration and getCount before their own bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String title;
    /**
     * Duration as text; getDuration passes it to Utils.parseIntOrDefault with 0 as the default, so
     * "95" gives 95.
     */
    public String duration;
    public String pic;
    public int views;
    public int is_vip;
    public int is_needbuy;
    public boolean mIsSelected;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getDuration() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9476, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        return Utils.parseIntOrDefault(duration, 0);
    }

    @Override
    public int isFreeEvalTime() {
        return FZICourseVideo.super.isFreeEvalTime();
    }

    @Override
    public boolean isTimeLimitFree() {
        return FZICourseVideo.super.isTimeLimitFree();
    }

    @Override
    public boolean isSvip() {
        return FZICourseVideo.super.isSvip();
    }

    @Override
    public String getKnowledgePointDesc() {
        return FZICourseVideo.super.getKnowledgePointDesc();
    }

    @Override
    public boolean isVip() {
        return is_vip == 1;
    }

    /**
     * Tag and colour follow the same test: is_vip of 1 gives "VIP" with R.color.c11, any other
     * value gives a null tag with R.color.lib_childbase_c1.
     */
    @Override
    public String getTag() {
        return is_vip == 1 ? "VIP" : null;
    }

    @Override
    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    @Override
    public boolean isFree() {
        return false;
    }

    @Override
    public int getTagColorResId() {
        return is_vip == 1 ? R.color.c11 : R.color.lib_childbase_c1;
    }


    @Override
    public String getCover() {
        return pic;
    }


    @Override
    public String getCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9475, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // views is an int here, so 1200 becomes "1200" and an unset count reads "0".
        return String.valueOf(views);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void setVisible(boolean b) {

    }

    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public void setFirst(boolean first) {

    }


    @Override
    public boolean isTracked() {
        return false;
    }

    @Override
    public void setTracked(boolean b) {

    }

    /**
     * Ignored, as are setTagColorResId, setVisible, setFirst, setTracked and setIsCanSelect; the
     * matching getters keep returning their constant values.
     */
    @Override
    public void setTag(String tag) {

    }

    @Override
    public void setTagColorResId(int colorResId) {

    }

    @Override
    public boolean isClassic() {
        return false;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public void setIsCanSelect(boolean b) {

    }

    /**
     * Stores the selection that isSelected reports; this flag is the only state the interface can
     * change.
     */
    @Override
    public void setIsSelected(boolean selected) {
        mIsSelected = selected;
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public int getMiddleImg() {
        return 0;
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
    public String getUid() {
        return null;
    }

    @Override
    public String getSubTitle() {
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
    public boolean isStrategy() {
        return false;
    }

    @Override
    public String getExpId() {
        return null;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    @Override
    public boolean isAudio() {
        return FZICourseVideo.super.isAudio();
    }

    @Override
    public boolean isAlbumCourse() {
        return FZICourseVideo.super.isAlbumCourse();
    }

    /**
     * Always true and not affected by setIsCanSelect, unlike the album, which reads its own field.
     */
    @Override
    public boolean isCanSelect() {
        return true;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public int getDateFrom() {
        return 0;
    }
}
