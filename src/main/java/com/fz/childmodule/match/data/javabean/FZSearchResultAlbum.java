/*
 * Adapts an album search hit to FZICourseVideo. Only id, title, cover, count and the vip and
 * need-buy flags come from its fields. Most other getters return fixed values such as false, 0 or
 * null, and several defer to the interface defaults through FZICourseVideo.super. The setters for
 * tag, tag color, visibility, tracking, first and can-select discard their argument, so this
 * object keeps none of that state.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.childmodule.match.R;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZSearchResultAlbum implements IKeep, FZICourseVideo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String album_title;
    public String pic;
    public int is_vip;
    public int is_needbuy;
    /**
     * description and dif_level are parsed but not read by any method in this class.
     */
    public String description;
    public String views;
    public int dif_level;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return album_title;
    }

    /**
     * Album hits carry no subtitle here, so callers receive null.
     */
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
        return true;
    }

    /**
     * Defers to the FZICourseVideo default rather than fixing a value. isAudio, isTimeLimitFree,
     * isSvip, isFreeEvalTime and getKnowledgePointDesc do the same.
     */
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
     * Every album hit carries the same fixed tag "专辑" and the lib_childbase_c1 color. setTag and
     * setTagColorResId below do nothing, so neither value can be changed.
     */
    @Override
    public String getTag() {
        return "专辑";
    }

    @Override
    public int getTagColorResId() {
        return R.color.lib_childbase_c1;
    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public void setTagColorResId(int colorResId) {

    }

    /**
     * Only exactly 1 counts as vip; 0 or any other number gives false.
     */
    @Override
    public boolean isVip() {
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
        // A Robust patch may supply the count in place of the code below.
        PatchProxyResult __proxy_result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8361, new Class[0], String.class);
        if (__proxy_result.isSupported) {
            return (String) __proxy_result.result;
        }
        // views is a String, so String.valueOf(Object) is used: "120" returns "120", and a null
        // field returns the text "null".
        return String.valueOf(views);
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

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

    /**
     * Uses the same rule as isVip: need-buy only when is_needbuy is 1.
     */
    @Override
    public boolean isNeedBuy() {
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
    public boolean mIsCanSelect;

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    /**
     * Album hits report as not selectable. setIsCanSelect ignores its argument, so mIsCanSelect
     * keeps its default false.
     */
    @Override
    public boolean isCanSelect() {
        return false;
    }

    @Override
    public void setIsCanSelect(boolean canSelect) {

    }
}
