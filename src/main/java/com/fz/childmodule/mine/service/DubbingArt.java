package com.fz.childmodule.mine.service;

import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A dubbing work kept on the device (table DUBBING_ART, see DubbingArtDao): the course it was
 * dubbed on, its media, counts, scores and the grade result. uploadState, uploadPercent and the
 * selection flags are screen state only and are not stored.
 */
public class DubbingArt implements Serializable {
    public Long _id;
    public int uid;
    public int art_id;
    public String nickname;
    public String avatar;
    public long course_id;
    public String course_title;
    public String video;
    public String audio;
    public String subtitle_en;
    public String subtitle_zh;
    public String create_time;
    public int comments;
    public int supports;
    public int views;
    /** Diamonds (gifts) the work has received. */
    public int diamonds;
    public String word;
    public String pic;
    public long ishow;
    public String area;
    public String school;
    public int is_support;
    public long album_id;
    public String share_talk;
    public int sort;
    public int is_vip;
    public int score;
    public String allScore;
    public String audioZip;
    public int dubDuratioin;
    public String gradeResult;
    public int gradeType;

    /** Sub-scores of the dubbing's grade (accuracy, fluency, integrity); the store keeps them in allScore. */
    public int score_accuracy;
    public int score_fluency;
    public int score_integrate;
    /** Whether the dubbing report entry may be shown (false when graded in Chinese). */
    public boolean canShowReport;

    /** 0 not uploaded; set by the upload screens. */
    public int uploadState;
    public int uploadPercent;
    public boolean isSelected;
    public boolean isCanSelect;
    /** Whether the list shows the date header above this item. */
    public boolean isNeedShowData;
    /** 1 when the work was dubbed for a class task (server field taskShare); not stored. */
    public int taskShare;

    public DubbingArt() {
    }

    public int getTaskShare() {
        return taskShare;
    }

    public DubbingArt(Long _id, int uid, int art_id, String nickname, String avatar, long course_id, String course_title, String video, String audio, String subtitle_en, String subtitle_zh, String create_time, int comments, int supports, int views, String word, String pic, long ishow, String area, String school, int is_support, long album_id, String share_talk, int sort, int is_vip, int score, String allScore, String audioZip, int dubDuratioin, String gradeResult, int gradeType) {
        this._id = _id;
        this.uid = uid;
        this.art_id = art_id;
        this.nickname = nickname;
        this.avatar = avatar;
        this.course_id = course_id;
        this.course_title = course_title;
        this.video = video;
        this.audio = audio;
        this.subtitle_en = subtitle_en;
        this.subtitle_zh = subtitle_zh;
        this.create_time = create_time;
        this.comments = comments;
        this.supports = supports;
        this.views = views;
        this.word = word;
        this.pic = pic;
        this.ishow = ishow;
        this.area = area;
        this.school = school;
        this.is_support = is_support;
        this.album_id = album_id;
        this.share_talk = share_talk;
        this.sort = sort;
        this.is_vip = is_vip;
        this.score = score;
        this.allScore = allScore;
        this.audioZip = audioZip;
        this.dubDuratioin = dubDuratioin;
        this.gradeResult = gradeResult;
        this.gradeType = gradeType;
    }

    /** A work record for a course fetched from the server. */
    public static DubbingArt getDubbingArtFromCourse(Course entity, int dubbingArtId) {
        DubbingArt dubbingArt = new DubbingArt();
        dubbingArt.art_id = dubbingArtId;
        dubbingArt.course_id = entity.id;
        dubbingArt.course_title = entity.title;
        dubbingArt.audio = entity.audio;
        dubbingArt.subtitle_en = entity.subtitle_en;
        dubbingArt.subtitle_zh = entity.subtitle_zh;
        dubbingArt.pic = entity.pic;
        dubbingArt.ishow = entity.ishow;
        dubbingArt.album_id = entity.album_id;
        return dubbingArt;
    }

    /**
     * create_time in milliseconds: a number is taken as seconds or milliseconds, a date text as
     * "yyyy-MM-dd HH:mm:ss"; 0 when it is neither.
     */
    public long getCreateTimeMills() {
        if (create_time == null || create_time.isEmpty()) {
            return 0;
        }
        try {
            return FZTimeUtils.toMillis(Long.parseLong(create_time.trim()));
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(create_time).getTime();
            } catch (ParseException e1) {
                return 0;
            }
        }
    }

    /** Day of the year of create_time, in the default time zone. */
    public int getDayOfYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(getCreateTimeMills()));
        return cal.get(Calendar.DAY_OF_YEAR);
    }

    /** The year of the time (milliseconds), in the default time zone. */
    public int getYear(long timeMills) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeMills));
        return cal.get(Calendar.YEAR);
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getArt_id() {
        return art_id;
    }

    public void setArt_id(int art_id) {
        this.art_id = art_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCourse_id() {
        return course_id;
    }

    public void setCourse_id(long course_id) {
        this.course_id = course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getSupports() {
        return supports;
    }

    public void setSupports(int supports) {
        this.supports = supports;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getIshow() {
        return ishow;
    }

    public void setIshow(long ishow) {
        this.ishow = ishow;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public int getIs_support() {
        return is_support;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public long getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public String getShare_talk() {
        return share_talk;
    }

    public void setShare_talk(String share_talk) {
        this.share_talk = share_talk;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getAllScore() {
        return allScore;
    }

    public void setAllScore(String allScore) {
        this.allScore = allScore;
    }

    public String getAudioZip() {
        return audioZip;
    }

    public void setAudioZip(String audioZip) {
        this.audioZip = audioZip;
    }

    public int getDubDuratioin() {
        return dubDuratioin;
    }

    public void setDubDuratioin(int dubDuratioin) {
        this.dubDuratioin = dubDuratioin;
    }

    public String getGradeResult() {
        return gradeResult;
    }

    public void setGradeResult(String gradeResult) {
        this.gradeResult = gradeResult;
    }

    public int getGradeType() {
        return gradeType;
    }

    public void setGradeType(int gradeType) {
        this.gradeType = gradeType;
    }
}
