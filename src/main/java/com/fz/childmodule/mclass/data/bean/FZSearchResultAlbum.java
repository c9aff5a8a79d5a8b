/*
 * Adapts an album search result to the FZICourseVideo interface. Getters map the raw fields id,
 * album_title, pic, views, is_vip and is_needbuy onto the interface, and the album always reports
 * itself as an album tagged "专辑" in colour R.color.c1. Selection lives in two public flags, of
 * which only mIsSelected can be changed through the interface. The remaining members return
 * constants or null, or defer to the interface's default methods.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZSearchResultAlbum implements IKeep, FZICourseVideo {

    /**
     * Robust redirect consulted by the PatchProxy call in getCount; when it reports a supported
     * result, that result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String album_title;
    public String pic;
    public String views;
    public String description;

    /**
     * Flags arrive as ints; isVip and isNeedBuy treat only the value 1 as true, so 0, 2 or any
     * other value reads as false.
     */
    public int is_vip;
    public int is_needbuy;
    public int dif_level;
    public boolean mIsSelected;
    /**
     * Returned by isCanSelect, yet setIsCanSelect leaves it untouched, so only direct writes to
     * this field change it.
     */
    public boolean mCanSelected;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isVip() {
        return is_vip == 1;
    }

    /**
     * Defers to the FZICourseVideo default rather than to any field of this class.
     */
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
    public boolean isFree() {
        return false;
    }

    @Override
    public int getTagColorResId() {
        return R.color.c1;
    }

    @Override
    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getTitle() {
        return album_title;
    }

    @Override
    public String getCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9474, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // views is already text here, so String.valueOf hands it on as it stands, for example
        // "350" stays "350".
        return String.valueOf(views);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    /**
     * Does nothing, so isVisible keeps returning false whatever is passed.
     */
    @Override
    public void setVisible(boolean b) {

    }

    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public void setFirst(boolean isFirst) {

    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public boolean isTracked() {
        return false;
    }

    @Override
    public void setTracked(boolean b) {

    }

    @Override
    public boolean isAlbum() {
        return true;
    }

    @Override
    public String getTag() {
        // Constant label meaning album, paired with R.color.c1 from getTagColorResId; setTag and
        // setTagColorResId ignore their arguments, so neither can be changed.
        return "专辑";
    }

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
    public boolean isCanSelect() {
        return this.mCanSelected;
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
     * The only setter here that stores its value; isSelected reads it back.
     */
    @Override
    public void setIsSelected(boolean selected) {
        mIsSelected = selected;
    }

    /**
     * Album results carry no request, retrieve, strategy, experiment or user ids; each of these
     * getters returns null and the numeric ones return 0.
     */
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
    public int getDuration() {
        return 0;
    }

    @Override
    public boolean isAlbumCourse() {
        return FZICourseVideo.super.isAlbumCourse();
    }

    @Override
    public boolean isAudio() {
        return FZICourseVideo.super.isAudio();
    }

    @Override
    public int getDateFrom() {
        return 0;
    }
}
