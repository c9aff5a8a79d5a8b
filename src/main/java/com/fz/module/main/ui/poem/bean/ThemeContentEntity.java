/*
 * Holds one theme content item and adapts it to FZICourseVideo so course-list code can show it.
 * Only getId, getTitle, getSubTitle and getCover read fields; the other getters return fixed
 * values or use the interface's default methods. themeType, set by the subscribers after each page
 * arrives, decides isAlbum, and isAlbum in turn picks the title. The setters do nothing, and
 * isFirst and isVisible return false whatever the fields of the same names hold.
 */
package com.fz.module.main.ui.poem.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ThemeContentEntity extends OnItemExposeListener.BaseExposeItem implements FZICourseVideo, IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays 0 until a subscriber marks the item, and 0 counts as not an album.
     */
    public int themeType;
    public String id;
    public String title;
    public String create_time;
    public String dif_volume;
    public String views;
    public String shows;
    public String publish_id;
    public String sub_title;
    public String pic;
    public String album_title;
    public String album_price;
    public String album_vip_price;
    public String course_num;
    public boolean isFirst;
    public boolean isVisible;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public String getTitle() {
        // When an installed patch handles this method, its string is returned in place of the
        // title logic.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34214, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // With themeType 2 the album_title is returned; with 1, the view model's default, the
        // plain title is returned.
        if (isAlbum()) {
            return album_title;
        }
        return title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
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
    public int getDateFrom() {
        return 0;
    }

    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public boolean isAlbum() {
        // Only the value 2 means album; 1, 0 and every other value do not.
        return themeType == 2;
    }

    @Override
    public boolean isClassic() {
        return false;
    }

    @Override
    public boolean isFree() {
        return false;
    }

    @Override
    public boolean isNeedBuy() {
        return false;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getCount() {
        return null;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getUid() {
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
    public int getMiddleImg() {
        return 0;
    }

    @Override
    public String getHead() {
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
    public boolean isVisible() {
        // Ignores the isVisible field and always answers false.
        return false;
    }

    /**
     * Does nothing, so neither the isVisible field nor isVisible() changes.
     */
    @Override
    public void setVisible(boolean b) {

    }

    @Override
    public void setTagColorResId(int resId) {

    }

    @Override
    public void setTag(String s) {

    }

    @Override
    public boolean isFirst() {
        return false;
    }

    /**
     * Does nothing; isFirst() keeps returning false.
     */
    @Override
    public void setFirst(boolean isFirst) {

    }

    @Override
    public void setIsSelected(boolean b) {

    }

    @Override
    public void setIsCanSelect(boolean b) {

    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public boolean isSvip() {
        // Uses the FZICourseVideo default method instead of a fixed value, as do isTimeLimitFree,
        // isFreeEvalTime, isAudio and isAlbumCourse.
        return FZICourseVideo.super.isSvip();
    }

    @Override
    public int getIconType() {
        return 0;
    }

    @Override
    public boolean isTimeLimitFree() {
        return FZICourseVideo.super.isTimeLimitFree();
    }

    @Override
    public int isFreeEvalTime() {
        return FZICourseVideo.super.isFreeEvalTime();
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public String getExpId() {
        return null;
    }

    @Override
    public boolean isAudio() {
        return FZICourseVideo.super.isAudio();
    }

    @Override
    public boolean isAlbumCourse() {
        return FZICourseVideo.super.isAlbumCourse();
    }

    @Override
    public boolean isBlue() {
        return false;
    }
}
