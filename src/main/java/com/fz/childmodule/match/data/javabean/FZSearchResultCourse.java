/*
 * Adapts a single-course search hit to FZICourseVideo. It reads id, title, cover, views and the
 * vip and need-buy flags from its fields, returns fixed values for most other getters, and defers
 * several to the interface defaults through FZICourseVideo.super. Unlike the album hit, it keeps
 * real selection state: mIsSelected and mIsCanSelect are both written by their setters and
 * returned by their getters.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZSearchResultCourse implements IKeep, FZICourseVideo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String pic;
    public String title;
    public int is_vip;
    public int is_needbuy;
    /**
     * This is an int, unlike the String views of the album hit, so a value that is never set stays
     * 0.
     */
    public int views;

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
        return null;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public boolean isAlbum() {
        // A plain course, not an album; isAlbumCourse is left to the interface default.
        return false;
    }

    @Override
    public boolean isAlbumCourse() {
        return FZICourseVideo.super.isAlbumCourse();
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public boolean isStrategy() {
        return false;
    }

    @Override
    public boolean isAudio() {
        return FZICourseVideo.super.isAudio();
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public boolean isFree() {
        return false;
    }

    @Override
    public boolean isClassic() {
        return false;
    }

    /**
     * No tag and a color id of 0, and the tag setters below ignore their arguments.
     */
    @Override
    public String getTag() {
        return null;
    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public void setTagColorResId(int colorResId) {

    }

    @Override
    public boolean isVip() {
        // Only exactly 1 marks the course as vip.
        return is_vip == 1;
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
    public String getRequestId() {
        return null;
    }

    @Override
    public String getRetrieveId() {
        return null;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    @Override
    public int getIconType() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public boolean isTimeLimitFree() {
        return FZICourseVideo.super.isTimeLimitFree();
    }

    @Override
    public String getCount() {
        // A Robust patch may return the count in place of the code below.
        PatchProxyResult __proxy_result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8362, new Class[0], String.class);
        if (__proxy_result.isSupported) {
            return (String) __proxy_result.result;
        }
        // Uses the int overload, so 1200 becomes "1200" and an unset value becomes "0".
        return String.valueOf(views);
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    /**
     * The visibility, tracking and first-position setters discard their value, and the matching
     * getters always return false.
     */
    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public void setFirst(boolean isFirst) {

    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public boolean isTracked() {
        return false;
    }

    @Override
    public void setTracked(boolean tracked) {

    }

    @Override
    public boolean isNeedBuy() {
        // Need-buy only when is_needbuy equals 1.
        return is_needbuy == 1;
    }

    @Override
    public boolean isSvip() {
        return FZICourseVideo.super.isSvip();
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public int isFreeEvalTime() {
        return FZICourseVideo.super.isFreeEvalTime();
    }

    @Override
    public String getKnowledgePointDesc() {
        return FZICourseVideo.super.getKnowledgePointDesc();
    }

    public boolean mIsSelected;
    /**
     * Starts true, so each course is selectable until setIsCanSelect(false) is called, while
     * mIsSelected starts false.
     */
    public boolean mIsCanSelect = true;

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        // Stored as given and returned by isSelected, with no check against isCanSelect.
        mIsSelected = isSelected;
    }

    @Override
    public boolean isCanSelect() {
        return mIsCanSelect;
    }

    @Override
    public void setIsCanSelect(boolean canSelect) {
        mIsCanSelect = canSelect;
    }
}
