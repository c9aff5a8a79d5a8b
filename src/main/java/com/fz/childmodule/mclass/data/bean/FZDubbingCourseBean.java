/*
 * Adapts a dubbing course record to the shared FZICourseVideo interface so it can be listed like
 * other course videos. Only id, cover, title and the selected flag come from this record's fields.
 * The other getters return a fixed false, 0 or null, or call the interface's own default methods.
 * Most setters are empty, so values passed to setTag, setVisible, setTracked and similar are
 * dropped, and the next getter still returns its fixed value.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.io.Serializable;

public class FZDubbingCourseBean implements Serializable, IKeep, FZICourseVideo {
    /**
     * course_id is what getId returns; sort is not read by any method here.
     */
    public String course_id,sort;
    public String pic;
    public String title;
    public String preparation_id;
    public String collect_id;//收藏关联的id
    public long create_time;
    /**
     * Only isSelected can be reached through the interface, via isSelected and setIsSelected;
     * isEditSelected and isEditMode are read and written only as plain fields.
     */
    public boolean isSelected, isEditSelected, isEditMode;//是否选中,编辑状态选中
    /**
     * Held as a string rather than a number, so readers must parse it; it stays "1" until
     * something overwrites it.
     */
    public String classCount = "1";// 课程数量 默认是1
    public String views;

    @Override
    public String getId() {
        return course_id;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public String getKnowledgePointDesc() {
        // Calls the interface's default body explicitly, so the result is whatever FZICourseVideo
        // defines rather than a value chosen here.
        return FZICourseVideo.super.getKnowledgePointDesc();
    }


    @Override
    public int getIconType() {
        return 0;
    }

    @Override
    public int isFreeEvalTime() {
        return FZICourseVideo.super.isFreeEvalTime();
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public boolean isCanSelect() {
        return false;
    }

    /**
     * Does nothing, so isCanSelect keeps returning false whatever is passed.
     */
    @Override
    public void setIsCanSelect(boolean select) {

    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setIsSelected(boolean selected) {
        this.isSelected = selected;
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
    public boolean isTimeLimitFree() {
        return FZICourseVideo.super.isTimeLimitFree();
    }

    @Override
    public boolean isSvip() {
        return FZICourseVideo.super.isSvip();
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public boolean isClassic() {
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
    public void setTracked(boolean tracked) {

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
    public boolean isBlue() {
        return false;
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

    /**
     * Discards the tag, so getTag stays null.
     */
    @Override
    public void setTag(String tag) {

    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public void setTagColorResId(int tagColorResId) {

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
    public String getExpId() {
        return null;
    }

    @Override
    public boolean isAlbum() {
        return false;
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
    public boolean isVisible() {
        return false;
    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public String getRetrieveId() {
        return null;
    }

    @Override
    public String getRequestId() {
        return null;
    }
}
