/*
 * Holds one institution course draft as a Serializable bean with public fields and matching
 * getters and setters. It is filled either all at once by the long constructor, or from a Course
 * plus a user id. The Course path copies the course's content fields and leaves the draft-specific
 * ones at their defaults. add_time is treated as seconds: getCreateTimeMills scales it to
 * milliseconds, and getDayOfYear reads the day of year from that in the default time zone. The two
 * date methods check Robust's PatchProxy first and return a loaded patch's result when it claims
 * them.
 */
package com.fz.childmodule.mine.service;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

@Keep
public class InsDraftBoxCourse implements Serializable
{
    /**
     * A fixed serial version lets serialized copies be read back while the fields stay compatible,
     * instead of failing on a computed mismatch.
     */
    public static final long serialVersionUID = 1L;

    public static final String DUB_COUNT = "dub_count";
    public static final String DUB_DURATION = "dub_duration";
    /**
     * Set by Robust when a patch is loaded; while it is null, getYear and getDayOfYear run their
     * own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int id;
    public String ins_course_id;
    public String course_id;
    public int uid;

    /**
     * Treated as seconds since the epoch, since getCreateTimeMills multiplies it by 1000.
     */
    public long add_time;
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
    /**
     * The value 1 means VIP, and isVip tests for exactly 1.
     */
    public int is_vip;

    /**
     * Both fields start at 0 when the draft is built from a Course.
     */
    public int complete_srt;
    public int max_srt;
    public String sentence_score_list;


    /**
     * Kept apart from sentence_score_list; each has its own getter, setter and constructor
     * argument.
     */
    public String scoreList;
    public int dubDuration;

    /**
     * A String, unlike dubDuration, which is an int.
     */
    public String dubCount;

    public String classTaskId;
    public String punch_id;
    public String insId;

    public String insName;
    public String match_self_id;
    public String match_self_group_id;
    /**
     * These three flags have no accessors and no constructor arguments, so every constructor
     * leaves them false and callers set them directly.
     */
    public boolean isSelected;

    public boolean isNeedShowData;

    public boolean isCanSelect;

    public long getAdd_time()
    {
        return add_time;
    }

    public long getAlbum_id()
    {
        return album_id;
    }

    public String getAlbum_title()
    {
        return album_title;
    }

    public String getAudio()
    {
        return audio;
    }

    public int getCategory_id()
    {
        return category_id;
    }

    public int getComplete_srt()
    {
        return complete_srt;
    }

    public String getCourse_id()
    {
        return course_id;
    }

    public String getDescription()
    {
        return description;
    }

    public int getId()
    {
        return id;
    }

    public String getIns_course_id()
    {
        return ins_course_id;
    }

    public int getIs_vip()
    {
        return is_vip;
    }

    public int getMax_srt()
    {
        return max_srt;
    }

    public String getPic()
    {
        return pic;
    }

    public String getScoreList() {

        return scoreList;
    }

    public String getSentence_score_list()
    {
        return sentence_score_list;
    }

    public String getSubtitle_en()
    {
        return subtitle_en;
    }

    public String getSubtitle_zh()
    {
        return subtitle_zh;
    }

    public String getTitle()
    {
        return title;
    }

    public int getUid()
    {
        return uid;
    }

    public String getVideo()
    {
        return video;
    }

    public String getVideo_srt()
    {
        return video_srt;
    }

    /**
     * Only the value 1 counts: an is_vip of 0 or 2 both give false.
     */
    public boolean isVip()
    {
        return is_vip == 1;
    }

    public void setAdd_time(long add_time)
    {
        this.add_time = add_time;
    }

    public void setAlbum_id(long album_id)
    {
        this.album_id = album_id;
    }

    public void setAlbum_title(String album_title)
    {
        this.album_title = album_title;
    }

    public void setAudio(String audio)
    {
        this.audio = audio;
    }

    public void setCategory_id(int category_id)
    {
        this.category_id = category_id;
    }

    public void setComplete_srt(int complete_srt)
    {
        this.complete_srt = complete_srt;
    }

    public void setCourse_id(String course_id)
    {
        this.course_id = course_id;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setIns_course_id(String ins_course_id)
    {
        this.ins_course_id = ins_course_id;
    }

    public void setIs_vip(int is_vip)
    {
        this.is_vip = is_vip;
    }

    public void setMax_srt(int max_srt)
    {
        this.max_srt = max_srt;
    }

    public void setPic(String pic)
    {
        this.pic = pic;
    }

    public void setScoreList(String scoreList) {

        this.scoreList = scoreList;
    }

    public void setSentence_score_list(String sentence_score_list)
    {
        this.sentence_score_list = sentence_score_list;
    }

    public void setSubtitle_en(String subtitle_en)
    {
        this.subtitle_en = subtitle_en;
    }

    public void setSubtitle_zh(String subtitle_zh)
    {
        this.subtitle_zh = subtitle_zh;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setUid(int uid)
    {
        this.uid = uid;
    }

    public void setVideo(String video)
    {
        this.video = video;
    }

    public void setVideo_srt(String video_srt)
    {
        this.video_srt = video_srt;
    }

    public int getDubDuration() {
        return dubDuration;
    }

    public long getCreateTimeMills() {
        // Long arithmetic keeps large second counts from overflowing: an add_time of 1,600,000,000
        // gives 1,600,000,000,000 ms. An add_time of 0 gives the epoch.
        return add_time * 1000;
    }

    /**
     * Uses the timeMills argument, not this draft's add_time, in the device's default time zone.
     * For example, 0 gives 1970 in zones at or east of UTC but 1969 in zones west of it.
     */
    public int getYear(long timeMills) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeMills)}, this, changeQuickRedirect, false, 19899, new Class[]{Long.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeMills));
        return cal.get(Calendar.YEAR);
    }

    /**
     * Returns the day of year (1 to 366) of add_time in the default time zone; for example, an
     * add_time that falls on 1 February there gives 32.
     */
    public int getDayOfYear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19898, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(getCreateTimeMills()));
        return cal.get(Calendar.DAY_OF_YEAR);
    }

    public void setDubCount(String dubCount) {
        this.dubCount = dubCount;
    }

    public String getDubCount() {
        return dubCount;
    }

    public void setDubDuration(int dubDuration) {
        this.dubDuration = dubDuration;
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

    /**
     * The parameter name differs from the field name; the value is stored into punch_id.
     */
    public void setPunch_id(String punchId) {
        punch_id = punchId;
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


    public void setMatch_self_id(String matchSelfId) {
        match_self_id = matchSelfId;
    }


    public String getMatch_self_group_id() {
        return match_self_group_id;
    }


    public void setMatch_self_group_id(String matchSelfGroupId) {
        match_self_group_id = matchSelfGroupId;
    }

    /**
     * The argument order differs from the field order (album_id comes before add_time, which
     * follows is_vip), so callers must pass values in this list's order, not in the order the
     * fields are declared. isSelected, isNeedShowData and isCanSelect are not among the arguments.
     */
    public InsDraftBoxCourse(int id, String ins_course_id, String course_id, int uid, long album_id, int category_id, String title, String description, String video, String audio, String pic, String subtitle_en, String subtitle_zh, String album_title, String video_srt, int is_vip, long add_time, int complete_srt, int max_srt, String sentence_score_list, String scoreList, int dubDuration, String dubCount, String classTaskId, String punchId, String insId, String insName, String match_self_id, String match_self_group_id) {
        this.id = id;
        this.ins_course_id = ins_course_id;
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
        this.classTaskId = classTaskId;
        this.punch_id = punchId;
        this.insId = insId;
        this.insName = insName;
        this.match_self_id = match_self_id;
        this.match_self_group_id = match_self_group_id;
    }


    /**
     * Leaves every field at its default: 0, null or false.
     */
    public InsDraftBoxCourse() {
    }

    public InsDraftBoxCourse(Course info, int uid) {
        this.uid = uid;
        // String concatenation turns info.id into its text form, so 42 becomes "42".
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

        // Progress counters start at zero for a draft made from a course. id, ins_course_id,
        // add_time and the institution and score fields stay at their defaults.
        this.complete_srt = 0;
        this.max_srt = 0;
    }
}
