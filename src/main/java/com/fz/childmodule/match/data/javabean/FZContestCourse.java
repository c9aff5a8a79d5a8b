/*
 * Represents a contest course and adapts it to FZIThirdDatas and FZICourseVideo. Only id, title,
 * pic, views, exp_id, strategy_id, request_id and the two selection flags carry real data. Every
 * other interface getter returns a fixed false, zero or null, and its setters do nothing.
 * isSelected and isCanSelect are mutable state that is read and written through the interface
 * rather than parsed values.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.data.javaimpl.FZIThirdDatas;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class FZContestCourse implements IKeep, FZIThirdDatas, FZICourseVideo, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String title;
    public String pic;
    public int views;
    public int is_collect;
    public String nature;//课程性质 1同步课2思维课
    public String data_from;
    public String scene_type;//课程数据来源 同步课
    public String strategy_id;
    public String request_id;
    public String exp_id;
    public String create_time;
    public String show_info;
    public String retrieve_id;
    public int second_learn;

    /**
     * Selection state, read and written through the interface accessors below and independent of
     * the course data fields.
     */
    public boolean isSelected;
    public boolean isCanSelect;

    @Override
    public String getExpId() {
        return exp_id;
    }

    @Override
    public String getStrategyId() {
        return strategy_id;
    }

    @Override
    public String getRequestId() {
        return request_id;
    }

    @Override
    public boolean isCanSelect() {
        return isCanSelect;
    }

    @Override
    public void setIsCanSelect(boolean canSelect) {
        isCanSelect = canSelect;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Reports the view count as plain text with no abbreviation; for example, views 1520 gives
     * "1520".
     */
    @Override
    public String getCount() {
        // When a Robust patch supplies this method, its result is returned and the body below is
        // skipped.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8348, new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }

        return String.valueOf(views);
    }

    /**
     * From here through isBlue, every getter returns a fixed null, 0 or false, and every setter
     * discards its argument. As a result, tags, visibility and the various flags never change on
     * this type.
     */
    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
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
    public void setTag(String tagName) {
    }

    @Override
    public void setTagColorResId(int colorId) {
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public boolean isVip() {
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
    public boolean isTracked() {
        return false;
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public void setTracked(boolean tracked) {

    }

    @Override
    public void setFirst(boolean isFirst) {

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
    public boolean isGuessLove() {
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
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public String getRetrieveId() {
        return null;
    }

    @Override
    public boolean isStrategy() {
        return false;
    }

    @Override
    public boolean isAlbum() {
        return false;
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
    public boolean isBlue() {
        return false;
    }

    /**
     * The cover is read straight from pic, so changing pic changes the cover.
     */
    @Override
    public String getCover() {
        return pic;
    }
}
