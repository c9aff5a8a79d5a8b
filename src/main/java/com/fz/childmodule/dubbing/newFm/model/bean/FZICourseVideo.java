/*
 * Declares what a course or audio card item exposes: identity, display text and cover, pricing and
 * membership flags, selection state and tracking identifiers. It combines the head icon type,
 * third-party data and item exposure contracts with Serializable, so any implementation must also
 * be serializable.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import androidx.annotation.ColorRes;

import com.fz.lib.childbase.data.javaimpl.FZIThirdDatas;
import com.fz.lib.childbase.utils.FZHeadIconHelper;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.io.Serializable;

public interface FZICourseVideo extends FZHeadIconHelper.IGetType, FZIThirdDatas, Serializable, OnItemExposeListener.ExposeItem {

    /**
     * Two-line placeholder title: the embedded newline splits it into two rows when it is shown.
     */
    String HOLD_TITLE = "更多内容\n敬请期待";

    String getId();

    String getTitle();

    String getSubTitle();

    String getCover();

    String getTag();

    void setTag(String tag);

    boolean isAD();

    boolean isGuessLove();

    boolean isVip();

    boolean isFree();

    boolean isStrategy();
    /**
     * 是否可选中
     */
    boolean isCanSelect();

    boolean isSecondStudy();

    boolean isClassic();

    boolean isTimeLimitFree();

    boolean isAlbum();

    void setTagColorResId(@ColorRes int resId);

    int getTagColorResId();

    String getCount();

    int getMiddleImg();

    boolean isBlue();

    String getHead();

    boolean isSelected();

    void setIsSelected(boolean isSelected);

    void setIsCanSelect(boolean isCanSelect);

    String getUid();

    boolean isAudio();

    long isFreeEvalTime();

    boolean isNeedBuy();

    boolean isHaveExplain();

    boolean isHold();

    boolean isCooperation();

    String getShows();

    int getDuration();

    /**
     * These tracking getters are redeclared from a supertype, so an implementer satisfies both
     * contracts with one method each.
     */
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
}
