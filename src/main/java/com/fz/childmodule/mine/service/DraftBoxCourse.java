package com.fz.childmodule.mine.service;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * A dubbing draft kept on the device (table of DraftBoxCourseDao): the course being dubbed, how
 * many subtitle lines are done, the scores so far and the dub's length. The task, punch,
 * institution and match ids and the selection flags are screen state only and are not stored.
 */
public class DraftBoxCourse implements Serializable {

    public static final long serialVersionUID = 1L;

    public int id;
    public String course_id;
    public int uid;
    public long album_id;
    public int category_id;
    public String title;
    public String description;
    public String video;
    public String audio;
    public String pic;
    public String subtitle_en;
    public String subtitle_zh;
    public String album_title;
    public String video_srt;
    public int is_vip;
    public long add_time;
    public int complete_srt;
    public int max_srt;
    public String sentence_score_list;
    public String scoreList;
    public int dubDuration;
    public String dubCount;
    public String classTaskId;
    public String punch_id;
    public String insId;
    public String insName;
    public String match_self_id;
    public String match_self_group_id;
    public boolean isSelected;
    public boolean isNeedShowData;
    public boolean isCanSelect;

    public DraftBoxCourse() {
    }

    public DraftBoxCourse(int id, String course_id, int uid, long album_id, int category_id, String title, String description, String video, String audio, String pic, String subtitle_en, String subtitle_zh, String album_title, String video_srt, int is_vip, long add_time, int complete_srt, int max_srt, String sentence_score_list, String scoreList, int dubDuration, String dubCount) {
        this.id = id;
        this.course_id = course_id;
        this.uid = uid;
        this.album_id = album_id;
        this.category_id = category_id;
        this.title = title;
        this.description = description;
        this.video = video;
        this.audio = audio;
        this.pic = pic;
        this.subtitle_en = subtitle_en;
        this.subtitle_zh = subtitle_zh;
        this.album_title = album_title;
        this.video_srt = video_srt;
        this.is_vip = is_vip;
        this.add_time = add_time;
        this.complete_srt = complete_srt;
        this.max_srt = max_srt;
        this.sentence_score_list = sentence_score_list;
        this.scoreList = scoreList;
        this.dubDuration = dubDuration;
        this.dubCount = dubCount;
    }

    /** A new draft for the course; no subtitle line is done yet. */
    public DraftBoxCourse(Course info, int uid) {
        this.uid = uid;
        this.course_id = info.id + "";
        this.album_id = info.album_id;
        this.category_id = info.category_id;
        this.title = info.title;
        this.description = info.description;
        this.video = info.video;
        this.audio = info.audio;
        this.pic = info.pic;
        this.is_vip = info.is_vip;
        this.subtitle_en = info.subtitle_en;
        this.subtitle_zh = info.subtitle_zh;
        this.album_title = info.album_title;
        this.video_srt = info.video_srt;
        this.complete_srt = 0;
        this.max_srt = 0;
    }

    public boolean isVip() {
        return is_vip == 1;
    }

    /** add_time (seconds) in milliseconds. */
    public long getCreateTimeMills() {
        return add_time * 1000;
    }

    /** The year of the time (milliseconds), in the default time zone. */
    public int getYear(long timeMills) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeMills));
        return cal.get(Calendar.YEAR);
    }

    /** Day of the year of add_time, in the default time zone. */
    public int getDayOfYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(getCreateTimeMills()));
        return cal.get(Calendar.DAY_OF_YEAR);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSubtitle_en() {
        return subtitle_en;
    }

    public void setSubtitle_en(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }

    public String getSubtitle_zh() {
        return subtitle_zh;
    }

    public void setSubtitle_zh(String subtitle_zh) {
        this.subtitle_zh = subtitle_zh;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public String getVideo_srt() {
        return video_srt;
    }

    public void setVideo_srt(String video_srt) {
        this.video_srt = video_srt;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getComplete_srt() {
        return complete_srt;
    }

    public void setComplete_srt(int complete_srt) {
        this.complete_srt = complete_srt;
    }

    public int getMax_srt() {
        return max_srt;
    }

    public void setMax_srt(int max_srt) {
        this.max_srt = max_srt;
    }

    public String getSentence_score_list() {
        return sentence_score_list;
    }

    public void setSentence_score_list(String sentence_score_list) {
        this.sentence_score_list = sentence_score_list;
    }

    public String getScoreList() {
        return scoreList;
    }

    public void setScoreList(String scoreList) {
        this.scoreList = scoreList;
    }

    public int getDubDuration() {
        return dubDuration;
    }

    public void setDubDuration(int dubDuration) {
        this.dubDuration = dubDuration;
    }

    public String getDubCount() {
        return dubCount;
    }

    public void setDubCount(String dubCount) {
        this.dubCount = dubCount;
    }

    public String getClassTaskId() {
        return classTaskId;
    }

    public void setClassTaskId(String classTaskId) {
        this.classTaskId = classTaskId;
    }

    public String getPunch_id() {
        return punch_id;
    }

    public void setPunch_id(String punch_id) {
        this.punch_id = punch_id;
    }

    public String getInsId() {
        return insId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public String getMatch_self_id() {
        return match_self_id;
    }

    public void setMatch_self_id(String match_self_id) {
        this.match_self_id = match_self_id;
    }

    public String getMatch_self_group_id() {
        return match_self_group_id;
    }

    public void setMatch_self_group_id(String match_self_group_id) {
        this.match_self_group_id = match_self_group_id;
    }
}
