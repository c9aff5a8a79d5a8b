/*
 * Holds one course record as public fields with getters and setters, and implements Serializable
 * so a Course can go through Java serialization. Beyond the accessors, a few methods derive values
 * from the raw fields. isVip and isStrategy test flags equal to 1, isCanScore and getCoreType
 * compare is_score with the SCORE_* constants, getUpScore picks a weight from the score_weight
 * ranges, and isChinese tests score_type. The nested CourseEditor and ScoreWeight types describe
 * the elements of the editors and score_weight lists.
 */
package com.fz.childmodule.mine.service;

import androidx.annotation.Keep;

import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

/**
 * 课程bean
 *
 */
@Keep
public class Course implements Serializable {
    /**
     * Serialized Course streams carry this value. If it changes, reading older streams fails with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are the levels of is_score. isCanScore accepts SCORE_NORMAL and above, getCoreType
     * maps the two paragraph levels to 2, and getUpScore applies weights only when is_score equals
     * 2 (SCORE_SPECIAL).
     */
    public static final int SCORE_NO = 0;
    public static final int SCORE_NORMAL = 1;
    public static final int SCORE_SPECIAL = 2;
    public static final int SCORE_PARAGRAPH = 3;
    public static final int SCORE_PARAGRAPH_SPECIAL = 4;

    public long id;
    public String share_title;
    public String share_desc;
    public String share_pic;
    public String share_url;
    public String share_talk;
    public String title;
    public String audio;
    public String video;
    public String video100;
    public String video300;
    public int level;
    public String category;
    public int category_id;
    public long album_id;
    public String album_title;
    public String editor;
    public int editor_uid;

    public String description;
    public String copy;
    public String tag;
    public long download_size;//大小
    public long download_state;
    public int is_collect;
    public long ishow;
    public String nature;
    public long dif_level;
    public String download_msg;
    public String pic;
    public String create_time;
    public long user_id;
    public String video_srt;
    public int isalbum;
    public int is_vip;
    public int is_needbuy;
    public List<CourseEditor> editors;
    public String contest_id;
    public int is_unlock;
    public String subtitle_zh;
    public String subtitle_en;
    public int views;
    public String feedback_url;
    public int is_strate;
    public int if_strate_buy;
    public int strate_isbuy;
    public String report_url;
    public String skip_url;
    public int data_from;
    public String request_id;

    public int is_score;
    public int score_type;
    public List<ScoreWeight> score_weight;

    public boolean isCacheSrt;

    public int progress;
    public int secondProgress;
    public long currentSize;

    public String getSubtitle_zh() {
        return subtitle_zh;
    }

    public void setSubtitle_zh(String subtitle_zh) {
        this.subtitle_zh = subtitle_zh;
    }

    public String getSubtitle_en() {
        return subtitle_en;
    }

    public void setSubtitle_en(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getIs_unlock() {
        return is_unlock;
    }

    public void setIs_unlock(int is_unlock) {
        this.is_unlock = is_unlock;
    }

    /**
     * Writes the separate int _id declared at the end of the class, not the long id used by getId
     * and setId.
     */
    public void set_id(int _id) {
        this._id = _id;
    }

    public int get_id() {
        return _id;
    }

    public long getId() {
        return id;
    }

    public String getAudio() {
        return audio;
    }

    public String getVideo() {
        return video;
    }

    public void setIs_collect(int collect) {
        this.is_collect = collect;
    }

    public String getPic() {
        return pic;
    }

    public String getVideo_srt() {
        return video_srt;
    }

    /**
     * Only the value 1 counts as VIP; 0, 2 or any other value returns false.
     */
    public boolean isVip() {
        return is_vip == 1;
    }

    @Keep
    public class CourseEditor implements Serializable {
        public static final long serialVersionUID = 1;

        public int uid;
        public String nickname;
        public String title;
    }

    /**
     * This class implements Serializable, so a Course that holds a non-null score_weight
     * list can go through Java serialization.
     */
    @Keep
    public static class ScoreWeight implements Serializable {
        /**
         * getUpScore treats both bounds as inclusive, so a score equal to low or to height falls
         * inside this range.
         */
        public int low;
        public int height;
        /**
         * This is the multiplier getUpScore returns when a score falls inside [low, height].
         */
        public float weight;
    }

    public String getDescription() {
        return description;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getCopy() {
        return copy;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public long getDif_level() {
        return dif_level;
    }

    public String getDownload_msg() {
        return download_msg;
    }

    public long getDownload_size() {
        return download_size;
    }

    public String getEditor() {
        return editor;
    }

    public int getEditor_uid() {
        return editor_uid;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public long getUser_id() {
        return user_id;
    }

    public long getAlbum_id() {
        return album_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public long getIshow() {
        return ishow;
    }

    public boolean isStrategy() {
        return is_strate == 1;
    }

    public long getDownload_state() {
        return download_state;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }


    public void setVideo(String video) {
        this.video = video;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public void setDif_level(long dif_level) {
        this.dif_level = dif_level;
    }

    public void setDownload_msg(String download_msg) {
        this.download_msg = download_msg;
    }

    public void setDownload_size(long download_size) {
        this.download_size = download_size;
    }

    public void setDownload_state(long download_state) {
        this.download_state = download_state;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setVideo_srt(String video_srt) {

        this.video_srt = video_srt;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setEditor_uid(int editor_uid) {
        this.editor_uid = editor_uid;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setIshow(long ishow) {
        this.ishow = ishow;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRequest_id() {
        return request_id;
    }

    public int getData_from() {
        return data_from;
    }

    /**
     * Returns true for is_score 1 through 4 and any larger value; 0 (SCORE_NO) and negatives are
     * not scorable.
     */
    public boolean isCanScore() {
        return is_score >= SCORE_NORMAL;
    }

    /**
     * Returns 2 for is_score 3 or 4 and 1 for every other value, including 0 where scoring is off.
     */
    public int getCoreType() {
        return (is_score == SCORE_PARAGRAPH || is_score == SCORE_PARAGRAPH_SPECIAL) ? 2 : 1;
    }

    /**
     * Returns 1 unless is_score is 2 and score_weight has a range containing score; then the first
     * matching range's weight is returned. Example: with ranges [0,59] at 0.8 and [60,100] at 1.2,
     * a score of 75 gives 1.2 and a score of 120 gives 1. With is_score 1, the result is 1
     * whatever the ranges are.
     */
    public float getUpScore(int score) {//待计算的开口分数
        // If PatchProxy handles the call, its boxed result is cast and returned, and no weight
        // lookup takes place.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{score}, this, changeQuickRedirect, false, 19833, new Class[]{int.class}, float.class);
        if (result.isSupported) {
            return (float) result.result;
        }
        float w = 1;
        // The literal 2 equals SCORE_SPECIAL. Every other level, even a scorable one such as 3 or
        // 4, keeps the weight at 1.
        if (this.score_weight != null && !this.score_weight.isEmpty()&&is_score == 2) {
            for (ScoreWeight weight : this.score_weight) {
                if (score >= weight.low && score <= weight.height) {
                    w = weight.weight;
                    FZLogger.debug("score = " + score + "\nweight = " + w);
                    // Because of the break, the earliest range in list order wins when ranges
                    // overlap.
                    break;
                }
            }
        }

        return w;
    }

    /**
     * score_type 2 and 3 count as Chinese; any other value, including 0, does not.
     */
    public boolean isChinese() {
        return score_type == 3 || score_type == 2;
    }

    /**
     * Only get_id and set_id read or write this int; it is unrelated to the long id.
     */
    public int _id;
}
