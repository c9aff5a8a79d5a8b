package com.fz.lib.childbase.data.javaimpl;

import androidx.annotation.ColorRes;

import com.fz.lib.childbase.utils.FZHeadIconHelper;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.io.Serializable;

/**
 * Course, album or audio item shown in the course lists, also carrying recommendation data. Getters may return
 * null or fixed defaults when an implementation has no such field.
 */
public interface FZICourseVideo extends FZHeadIconHelper.IGetType, FZIThirdDatas, Serializable, OnItemExposeListener.ExposeItem {

    /**
     * Placeholder title text, with a line break.
     */
    String HOLD_TITLE = "更多内容\n敬请期待";

    String getId();

    String getTitle();

    String getSubTitle();

    String getCover();

    String getTag();

    void setTag(String tag);

    default boolean isAD() {
        return false;
    }

    boolean isGuessLove();

    boolean isVip();

    boolean isFree();

    boolean isStrategy();
    /**
     * 是否可选中
     */
    boolean isCanSelect();

    boolean isSecondStudy();

    default boolean isClassic() {
        return false;
    }

    default boolean isTimeLimitFree() {
        return false;
    }

    boolean isAlbum();

    void setTagColorResId(@ColorRes int resId);

    default int getTagColorResId() {
        return 0;
    }

    String getCount();

    int getMiddleImg();

    boolean isBlue();

    String getHead();

    boolean isSelected();

    void setIsSelected(boolean isSelected);

    void setIsCanSelect(boolean isCanSelect);

    String getUid();

    default boolean isAudio() {
        return false;
    }

    /**
     * Despite the "is" prefix, this returns a number (the free trial time) and not a flag.
     */
    default int isFreeEvalTime() {
        return 0;
    }

    boolean isNeedBuy();

    default boolean isHaveExplain() {
        return false;
    }

    default boolean isHold() {
        return false;
    }

    boolean isCooperation();

    int getDuration();

    @Override
    int getDateFrom();

    @Override
    String getExpId();

    @Override
    String getRequestId();

    @Override
    String getRetrieveId();

    @Override
    String getStrategyId();

    /**
     * Knowledge points taught by the course, shown as its tag line; none by default.
     */
    default String getKnowledgePointDesc() {
        return null;
    }

    /**
     * Whether the item is a course inside an album.
     */
    default boolean isAlbumCourse() {
        return false;
    }

    /**
     * Whether the item needs the super VIP membership.
     */
    default boolean isSvip() {
        return false;
    }
}
