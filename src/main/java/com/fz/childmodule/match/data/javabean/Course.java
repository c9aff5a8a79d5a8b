/*
 * Describes one dubbing course as plain data, with constants for score modes and roles. It turns a
 * raw score into a weighting factor from its per-range weight table. The is_score field picks the
 * score mode, and only the two special modes consult score_weight in getUpScore. Equality needs
 * the exact class and then compares id alone, so two instances with the same id are equal even
 * when other fields differ.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.logger.FZLogger;

import java.io.Serializable;
import java.util.List;

public class Course implements Serializable, IKeep {

    // 不可评分
    public static final int SCORE_NO = 0;
    // 普通评分
    public static final int SCORE_NORMAL = 1;
    // 特殊的评分模式
    public static final int SCORE_SPECIAL = 2;
    // 段落评分
    public static final int SCORE_PARAGRAPH = 3;
    // 段落三星评分
    public static final int SCORE_PARAGRAPH_SPECIAL = 4;

    /**
     * ROLE_ values are compared against the role field; isCooperation tests only ROLE_COOPERATION.
     */
    public static final int ROLE_ALL = 0;//角色
    public static final int ROLE_A = 1;
    public static final int ROLE_B = 2;
    public static final int ROLE_MORE = 3;
    public static final int ROLE_COOPERATION = 4;

    /**
     * A fixed serialVersionUID lets Java serialization match stored instances to this class
     * without relying on a computed value.
     */
    public static final long serialVersionUID = 1L;
    public String title;
    public long id;
    public String pic;
    public String coure_url;
    public String skip_url;
    public String share_talk;
    public String shows;
    public long ishow;
    public long album_id;
    public int is_collect;
    public String album_title;
    public String audio;
    public String copy;
    public String editor;
    public int views;
    public long user_id;
    public long dif_level;
    public int progress, secondProgress;
    public long currentSize;
    public int dubbingGameMark;
    public String tag;
    public String video;
    public String video_srt;
    public String video_hls;
    public String aacLocalPath;
    public int editor_uid;
    public String download_msg;
    public long download_size;
    public long download_state;
    public int level;
    public int isalbum;
    public String subtitle_en;
    public String subtitle_zh;
    public boolean isCacheSrt;

    public int _id;
    public String description;

    public String create_time;
    public String feedback_url;
    public int is_unlock;
    public int is_score;//1是,0否,2特殊的评分模式,3段落评分,4段落三星评分
    public int score_free;
    public String contest_id;//比赛id
    public int role;
    public String role_audio;//角色音频
    public String video100;
    public String video300;
    public String nature;
    public String category;
    public int category_id;

    public float strate_price;
    public int strate_isbuy;// 1已购买（拥有权限），0未购买（无权限）
    public String strate_url;
    public String userPlanId;


    /**
     * One role of the course: its name, a sex code from SEX_MALE or SEX_FEMALE, and its srt text.
     */
    public static class Role implements IKeep, Serializable {
        public static final int SEX_MALE = 1;
        public static final int SEX_FEMALE = 2;
        public String name;
        public int sex;
        public String srt;
    }

    /**
     * 段落评分中每段的权重
     */
    public static class ScoreWeight implements IKeep, Serializable {
        /**
         * low and height are inclusive bounds of a score range tested in getUpScore; weight is the
         * factor returned for a score inside that range.
         */
        public int low;
        public int height;
        public float weight;
    }

    public Role rolea, roleb;

    /**
     * True for every mode from SCORE_NORMAL upward, so the special and paragraph modes also count
     * as scorable. A value of 0 or below means no scoring.
     */
    public boolean isCanScore() {
        return is_score >= SCORE_NORMAL;
    }

    /**
     * Any score_free value of 1 or more counts as free.
     */
    public boolean isScoreFree() {
        return score_free >= 1;
    }

    /**
     * Ranges are scanned in list order and the first one containing the score wins, so overlapping
     * ranges resolve to the earlier entry.
     */
    public List<ScoreWeight> score_weight;

    public boolean isCooperation() {
        return role == ROLE_COOPERATION;
    }

    /**
     * Returns a factor of 1 when the table is null or empty, when is_score is not SCORE_SPECIAL or
     * SCORE_PARAGRAPH_SPECIAL, or when no range holds the score. Example in special mode with
     * ranges 0–59 at 1.2 and 60–100 at 1.0: a score of 50 returns 1.2, and 60 returns 1.0.
     */
    public float getUpScore(int score) {
        float weight = 1f;
        if (score_weight != null && !score_weight.isEmpty()) {
            // The mode check sits inside the table check, so a weight table on a normal-mode
            // course is ignored.
            if (is_score == SCORE_SPECIAL || is_score == SCORE_PARAGRAPH_SPECIAL) {
                for (ScoreWeight s : score_weight) {
                    if (score >= s.low && score <= s.height) {
                        weight = s.weight;
                        FZLogger.debug("score = " + score + "\nweight = " + weight);
                        break;
                    }
                }
            }
        }
        return weight;
    }

    /**
     * The getters and setters below only read or write the matching public field, with no checks.
     */
    public long getId() {
        return id;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getPic() {
        return pic;
    }

    public String getCopy() {
        return copy;
    }

    public String getEditor() {
        return editor;
    }

    public long getAlbum_id() {
        return album_id;
    }

    public int getViews() {
        return views;
    }

    public long getUser_id() {
        return user_id;
    }

    public long getDif_level() {
        return dif_level;
    }

    public long getIshow() {
        return ishow;
    }

    public String getVideo_srt() {
        return video_srt;
    }

    public int get_id() {
        return _id;
    }

    public String getVideo() {
        return video;
    }

    public String getAudio() {
        return audio;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public int getEditor_uid() {
        return editor_uid;
    }

    public String getDownload_msg() {
        return download_msg;
    }

    public long getDownload_size() {
        return download_size;
    }

    public long getDownload_state() {
        return download_state;
    }

    public void setEditor_uid(int editor_uid) {
        this.editor_uid = editor_uid;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setDif_level(long dif_level) {
        this.dif_level = dif_level;
    }

    public void setIshow(long ishow) {
        this.ishow = ishow;
    }

    public void setVideo_srt(String video_srt) {
        this.video_srt = video_srt;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle_zh() {
        return subtitle_zh;
    }

    public String getSubtitle_en() {
        return subtitle_en;
    }

    public void setSubtitle_zh(String subtitle_zh) {
        this.subtitle_zh = subtitle_zh;
    }

    public void setSubtitle_en(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_unlock() {
        return is_unlock;
    }

    public void setIs_unlock(int is_unlock) {
        this.is_unlock = is_unlock;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Same reference is equal and null is not. The exact runtime class must match, so a subclass
     * instance never equals a Course; after that only id is compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (Course.class != obj.getClass()) {
            return false;
        }
        return id == ((Course) obj).id;
    }


}
