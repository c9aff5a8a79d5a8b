/*
 * Lets an advert be used wherever an FZICourseVideo is expected; FZHomeWrapper keeps one in each
 * of its ad and home_up fields. Apart from tag and isFreeEvalTime, every interface query returns a
 * fixed empty answer (null, false or 0) and every interface setter throws its value away. The
 * static isShow decides visibility from an int type and the login state.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.module.main.base.BaseAdvert;

import java.io.Serializable;

@Keep
public class HomeAdvert extends BaseAdvert implements Serializable, FZICourseVideo {

    /**
     * The only interface property this class actually stores; getTag and setTag read and write it.
     */
    public String tag;

    /**
     * Calls the FZICourseVideo default directly, so the result is whatever that interface defines.
     */
    @Override
    public int isFreeEvalTime() {
        return FZICourseVideo.super.isFreeEvalTime();
    }

    /**
     * Type 1 shows only to logged-in users, type 2 only to logged-out users, and any other value,
     * 0 included, always shows. For example, isShow(2, true) is false and isShow(3, false) is
     * true.
     */
    public static boolean isShow(int type, boolean isLogin) {
        if (type == 1) return isLogin;
        else if (type == 2) return !isLogin;
        return true;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getCover() {
        return null;
    }

    @Override
    public String getCount() {
        return null;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public boolean isVip() {
        return false;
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
     * The selection setters ignore their argument, so isCanSelect and isSelected stay false after
     * any call.
     */
    @Override
    public void setIsCanSelect(boolean isCanSelect) {

    }

    @Override
    public void setIsSelected(boolean isSelected) {

    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    @Override
    public boolean isStrategy() {
        return false;
    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public int getIconType() {
        return 0;
    }

    @Override
    public boolean isFree() {
        return false;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    /**
     * setFirst and setVisible discard their value, so isFirst and isVisible keep returning false.
     */
    @Override
    public void setFirst(boolean first) {

    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isNeedBuy() {
        return false;
    }

    @Override
    public String getStrategyId() {
        return null;
    }

    @Override
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public void setTagColorResId(int res) {

    }

    @Override
    public int getMiddleImg() {
        return 0;
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    @Override
    public String getUid() {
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
    public String getExpId() {
        return null;
    }

    /**
     * Tracking state is not kept: isTracked returns false even after setTracked(true).
     */
    @Override
    public void setTracked(boolean isTracked) {

    }

    @Override
    public boolean isTracked() {
        return false;
    }

    @Override
    public boolean isCooperation() {
        return false;
    }

}
