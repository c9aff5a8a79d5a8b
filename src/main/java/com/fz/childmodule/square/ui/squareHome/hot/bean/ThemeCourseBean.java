/*
 * Holds one course entry of the hot square list as public string fields and presents it through
 * the FZICourseVideo interface, so views built for that interface can show it. Only a few
 * interface methods read the fields. The VIP and purchase checks compare is_vip and is_needbuy
 * with "1" and "2", getTag looks at is_blue, and getViews shortens the views count. The remaining
 * overrides either pass through to the interface defaults or return fixed values.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.io.Serializable;
import java.text.DecimalFormat;

@Keep
public class ThemeCourseBean implements IKeep, Serializable, FZICourseVideo {

    public String id;
    public String category_id;
    public String bookOriginalId;
    public String title;
    public String description;
    public String py_id;
    public String sub_title;
    public String isalbum;
    public String suit_child;
    public String word_dif;
    public String video;
    public String video_hd;
    public String video_blue;
    public String video_srt;
    public String pic;
    public String editor;
    public String editor_uid;
    public String check;
    public String permit_client;
    public String speed;
    public String scene_type;
    public String duration;
    /**
     * Must hold a number in text form, because getViews parses it before it decides how to show
     * it.
     */
    public String views;
    public String shows;
    public String is_score;
    public String score_peoples;
    public String show_level;
    public String show_peoples;
    public String status;
    public String copyright;
    public String dif_level;
    public String audio;
    public String original_audio;
    public String top;
    public String ifshow;
    public String if_subtitle;
    public String is_explain;
    public String subtitle_cn;
    public String subtitle_en;
    public String subtitle_num;
    /**
     * Read by isNeedBuy ("1") and isFree ("2"); any other value, null included, makes both return
     * false.
     */
    public String is_needbuy;
    /**
     * Read by isVip ("1") and isSvip ("2"), so the two can never both be true; null or other
     * values make both false.
     */
    public String is_vip;
    public String is_unlock;
    public String ext2;
    public String tag;
    public String limited_free_start_time;
    public String limited_free_end_time;
    /**
     * Read only by getTag, which compares the trimmed value with "1".
     */
    public String is_blue;
    public String request_id;
    public int data_from;
    public String assign_times;
    public String create_time;
    public String update_time;
    public String sort;
    public int is_collect;
    public String is_seleted;

    /**
     * Uses the interface's default body unchanged, as isFreeEvalTime does below.
     */
    @Override
    public boolean isTimeLimitFree() {
        return FZICourseVideo.super.isTimeLimitFree();
    }

    @Override
    public int isFreeEvalTime() {
        return FZICourseVideo.super.isFreeEvalTime();
    }

    @Override
    public String getCount() {
        return null;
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
    public String getHead() {
        return null;
    }

    @Override
    public String getStrategyId() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    /**
     * Returns "" when is_blue trims to "1" and null otherwise. A null is_blue throws inside the
     * try, and the empty catch turns that into the same null result.
     */
    @Override
    public String getTag() {
        try {
            if (is_blue.trim().equals("1"))
                return "";
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    @Override
    public int getDateFrom() {
        return 0;
    }

    @Override
    public boolean isTracked() {
        return false;
    }

    @Override
    public void setTracked(boolean tracked) {

    }

    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void setIsSelected(boolean selected) {

    }

    @Override
    public boolean isCanSelect() {
        return false;
    }

    @Override
    public void setIsCanSelect(boolean canSelect) {

    }

    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public void setFirst(boolean first) {

    }

    @Override
    public boolean isGuessLove() {
        return false;
    }

    @Override
    public boolean isSecondStudy() {
        return false;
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
    public boolean isClassic() {
        return false;
    }

    @Override
    public boolean isVip() {
        // The constant goes first in the comparison, so a null is_vip gives false instead of
        // throwing.
        return "1".equals(is_vip);
    }

    @Override
    public boolean isSvip() {
        return "2".equals(is_vip);
    }

    @Override
    public boolean isNeedBuy() {
        // "1" means the course must be bought; isFree below uses "2" on the same field.
        return "1".equals(is_needbuy);
    }

    @Override
    public boolean isFree() {
        return "2".equals(is_needbuy);
    }

    @Override
    public boolean isBlue() {
        return false;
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
     * Counts above 10000 are shown in units of ten thousand. For example, "25000" parses to
     * 25000.0, is divided to 2.5 and is passed with the "0.00" pattern to
     * CommonHelper.appendFormattedDouble. "10000" or less is returned as the original string.
     */
    public String getViews() {
        // A null views throws NullPointerException from trim, and non-numeric text throws
        // NumberFormatException; neither is caught here.
        float views1 = Float.valueOf(views.trim());
        if (views1 > 10000) {
            DecimalFormat df = new DecimalFormat("0.00");
            float v2 = views1 / 10000;
            return CommonHelper.appendFormattedDouble(df, v2, new StringBuilder(), "");
        }
        return views;
    }


    /**
     * These three overrides only forward to the defaults that FZICourseVideo defines.
     */
    @Override
    public boolean isAudio() {
        return FZICourseVideo.super.isAudio();
    }

    @Override
    public boolean isAlbumCourse() {
        return FZICourseVideo.super.isAlbumCourse();
    }

    @Override
    public String getKnowledgePointDesc() {
        return FZICourseVideo.super.getKnowledgePointDesc();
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
    public int getTagColorResId() {
        return 0;
    }

    @Override
    public void setTagColorResId(int resId) {

    }

    @Override
    public boolean isStrategy() {
        return false;
    }
}
