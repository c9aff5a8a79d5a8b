/*
 * Holds a search result as two lists, courses and albums, and both inner types implement
 * FZICourseVideo so callers can handle them through one interface. Flags arrive as strings and
 * become booleans by comparison with fixed codes. Time-limited free windows are checked against
 * the current clock, and view counts above ten thousand are shortened for display. Album differs
 * from Course by answering true to isAlbum and by reading is_strate in isStrategy. A few interface
 * methods call the interface's own default implementation.
 */
package com.fz.childmodule.square.ui.search.result.video.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.utils.FZUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

@Keep
public class VideoSearch implements IKeep, Serializable{
    /**
     * Nothing here initializes either list, so each stays null until assigned.
     */
    public List<Course> course_list;
    public List<Album> album_list;

    /**
     * An inner, non-static class, so each instance is tied to an enclosing VideoSearch object.
     */
    @Keep
    public class Course implements IKeep, Serializable, FZICourseVideo {

        public String id;
        public String title;
        public String create_time;
        public String pic;
        /**
         * Numeric text that getViews parses as a float.
         */
        public String views;
        public String sub_title;
        public String duration;
        public String scene_type;
        public String role;
        /**
         * Read by isNeedBuy ("1") and isFree ("2"); any other value, null included, makes both
         * false.
         */
        public String is_needbuy;
        public String is_unlock;
        public String is_explain;
        /**
         * Start and end of the free window in seconds since the epoch, read only by
         * isTimeLimitFree.
         */
        public String limited_free_start_time;
        public String limited_free_end_time;
        public String request_id;
        public String tag;
        /**
         * isVip matches "1" and isSvip matches "2", so the two never both hold; null gives false
         * for both.
         */
        public String is_vip;
        public int data_from;
        public int is_collect;

        @Override
        public void setTag(String tag) {

        }


        @Override
        public String getId() {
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
        public int getDuration() {
            return 0;
        }

        @Override
        public int getIconType() {
            return 0;
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public int getTagColorResId() {
            return 0;
        }

        @Override
        public void setTagColorResId(int id) {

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
        public boolean isVip() {
            // Comparing from the literal side keeps a null is_vip from throwing.
            return "1".equals(is_vip);
        }

        @Override
        public boolean isSvip() {
            return "2".equals(is_vip);
        }

        @Override
        public boolean isNeedBuy() {
            return "1".equals(is_needbuy);
        }

        @Override
        public boolean isFree() {
            return "2".equals(is_needbuy);
        }

        @Override
        public boolean isTimeLimitFree() {
            // Any parse failure, such as a non-numeric time, is caught and treated as not free.
            try{
                // Both ends must be present; a window missing either end never counts as free.
                if(FZUtils.isEmptyString(limited_free_start_time) || FZUtils.isEmptyString(limited_free_end_time)){
                    return false;
                }
                // Current time in milliseconds since the epoch, the unit the stored seconds are
                // scaled to below.
                Date date = new Date();
                // Seconds are scaled by 1000 and both bounds are strict: with start "1000" and end
                // "2000", the course is free only strictly between 1,000,000 and 2,000,000 ms, not
                // at either end.
                if(Long.parseLong(limited_free_start_time) * 1000 < date.getTime() &&
                        Long.parseLong(limited_free_end_time) * 1000 > date.getTime()){
                    return true;
                }
            } catch (Exception e){
            }
            return false;
        }

        @Override
        public String getCount() {
            return null;
        }

        /**
         * Counts above 10000 are divided by 10000 and printed with two decimals, so "25000" gives
         * "2.50"; "10000" itself is not above the limit and comes back unchanged and untrimmed.
         */
        public String getViews() {
            // Trims only for parsing; a null views throws NullPointerException and non-numeric
            // text throws NumberFormatException, neither caught here.
            float num = Float.valueOf(views.trim());
            if(num > 10000){
                DecimalFormat format = new DecimalFormat("0.00");
                // The returned text carries no unit, so any caller showing it must add one.
                return format.format(num / 10000) + "";
            }
            return views;
        }

        @Override
        public boolean isStrategy() {
            return false;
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
        public String getKnowledgePointDesc() {
            return FZICourseVideo.super.getKnowledgePointDesc();
        }

        @Override
        public String getStrategyId() {
            return null;
        }

        @Override
        public int getDateFrom() {
            return 0;
        }

        @Override
        public String getCover() {
            return null;
        }

        @Override
        public String getRequestId() {
            return null;
        }

        @Override
        public boolean isGuessLove() {
            return false;
        }

        @Override
        public boolean isCanSelect() {
            return false;
        }

        @Override
        public void setIsCanSelect(boolean can) {

        }

        @Override
        public boolean isSelected() {
            return false;
        }

        @Override
        public void setIsSelected(boolean selected) {

        }

        @Override
        public boolean isBlue() {
            return false;
        }

        @Override
        public void setTracked(boolean track) {

        }

        @Override
        public boolean isFirst() {
            return false;
        }

        @Override
        public void setFirst(boolean first) {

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
        public boolean isTracked() {
            return false;
        }

        @Override
        public boolean isAudio() {
            return FZICourseVideo.super.isAudio();
        }

        @Override
        public boolean isCooperation() {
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
        public int isFreeEvalTime() {
            return FZICourseVideo.super.isFreeEvalTime();
        }

        @Override
        public String getExpId() {
            return null;
        }

        @Override
        public String getUid() {
            return null;
        }

        @Override
        public String getHead() {
            return null;
        }
    }

    /**
     * Also an inner class tied to an enclosing VideoSearch; its flag, free-window and view
     * formatting rules match Course.
     */
    @Keep
    public class Album implements IKeep, Serializable, FZICourseVideo {

        public String id;
        public String album_title;
        public String album_price;
        public String description;
        public String pic;
        public String sub_title;
        public String views;
        /**
         * Read by isStrategy; only "1" marks the album as a strategy.
         */
        public String is_strate;
        public String dif_level;
        public String course_num;
        public String limited_free_start_time;
        public String limited_free_end_time;
        public String is_needbuy;
        public String is_vip;


        public boolean mShowMore;

        @Override
        public String getId() {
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
        public int getDuration() {
            return 0;
        }

        @Override
        public int getIconType() {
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
        public void setTagColorResId(int id) {

        }

        @Override
        public void setTag(String tag) {

        }

        @Override
        public boolean isAlbum() {
            // Constant true distinguishes albums from courses when both are handled through
            // FZICourseVideo; Course answers false.
            return true;
        }

        @Override
        public boolean isAlbumCourse() {
            return FZICourseVideo.super.isAlbumCourse();
        }

        @Override
        public boolean isVip() {
            // Same codes as Course: "1" is VIP, "2" is SVIP, anything else neither.
            return "1".equals(is_vip);
        }

        @Override
        public boolean isSvip() {
            return "2".equals(is_vip);
        }

        @Override
        public boolean isNeedBuy() {
            // Same codes as Course: "1" needs purchase, "2" is free, anything else neither.
            return "1".equals(is_needbuy);
        }

        @Override
        public boolean isFree() {
            return "2".equals(is_needbuy);
        }

        @Override
        public boolean isTimeLimitFree() {
            // Same window check as Course.isTimeLimitFree: both ends present, seconds scaled by
            // 1000, strict bounds, and any failure gives false.
            try{
                if(FZUtils.isEmptyString(limited_free_start_time) || FZUtils.isEmptyString(limited_free_end_time)){
                    return false;
                }
                Date date = new Date();
                if(Long.parseLong(limited_free_start_time) * 1000 < date.getTime() &&
                        Long.parseLong(limited_free_end_time) * 1000 > date.getTime()){
                    return true;
                }
            } catch (Exception e){
            }
            return false;
        }

        @Override
        public String getCount() {
            return null;
        }

        public String getViews() {
            // Same formatting as Course.getViews: "123456" becomes "12.35", while null or
            // non-numeric views throws.
            float num = Float.valueOf(views.trim());
            if(num > 10000){
                DecimalFormat format = new DecimalFormat("0.00");
                return format.format(num / 10000) + "";
            }
            return views;
        }

        @Override
        public boolean isStrategy() {
            // Here the field is the receiver, so a null is_strate throws NullPointerException
            // instead of giving false as the other flags do.
            return is_strate.equals("1");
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
        public String getKnowledgePointDesc() {
            return FZICourseVideo.super.getKnowledgePointDesc();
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
        public boolean isGuessLove() {
            return false;
        }

        @Override
        public boolean isCanSelect() {
            return false;
        }

        @Override
        public void setIsCanSelect(boolean can) {

        }

        @Override
        public boolean isSelected() {
            return false;
        }

        @Override
        public void setIsSelected(boolean selected) {

        }

        @Override
        public boolean isBlue() {
            return false;
        }

        @Override
        public void setTracked(boolean track) {

        }

        @Override
        public boolean isFirst() {
            return false;
        }

        @Override
        public void setFirst(boolean first) {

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
        public boolean isTracked() {
            return false;
        }

        @Override
        public boolean isAudio() {
            return FZICourseVideo.super.isAudio();
        }

        @Override
        public boolean isCooperation() {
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
        public int isFreeEvalTime() {
            return FZICourseVideo.super.isFreeEvalTime();
        }

        @Override
        public String getExpId() {
            return null;
        }

        @Override
        public String getUid() {
            return null;
        }

        @Override
        public String getHead() {
            return null;
        }

        @Override
        public int getDateFrom() {
            return 0;
        }

        @Override
        public String getCover() {
            return null;
        }
    }
}
