/*
 * One audio lesson inside an album, exposed to the player through FZIAudio. It combines server
 * fields with client-side playback state such as the current flag, position and progress. The code
 * treats playProgress as milliseconds and duration as seconds, and getPlayProgress and
 * isProgressFull both depend on that.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import com.fz.childmodule.dubbing.newFm.audioPlay.FZIAudio;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;

import java.io.Serializable;

public class FZFmCourseContent implements IKeep, Serializable, FZIAudio {

    public static final int SRT_ALL = 0;
    public static final int SRT_EN = 1;
    public static final int SRT_ZH = 2;
    public String id;
    public String audio_id;
    public String course_id;
    public String pic;
    public String lesson_title;
    public String lesson_audio;
    public String course_title; // 大赛作品
    public int views;
    public String upload_type;// 是否是默认课程。1：默认课程
    public String teacherId;
    public String teacherName;
    public int duration;
    public String lesson_html_url;
    public String subtitle;
    public String report_url;//大赛作品分享
    public int subtitle_type; // 是否拥有双字幕
    // 扩展字段
    public String courseName;
    public boolean isPlaying;
    public int position;
    public boolean isCurrent;
    public boolean isBuy;
    public int is_audition;//是否是免费课程
    public boolean isComplete;// 是否播放完成
    public int playProgress;

    public String getSrtUrl() {
        return subtitle;
    }

    public boolean isHaveSrt() {
        // Whether subtitle holds a URL is decided by FZUtils.isEmptyString.
        return !FZUtils.isEmptyString(getSrtUrl());
    }

    public int getPlayProgress() {
        if (this.duration == 0) {
            return 0;
        } else {
            // Percent of duration played, truncated. For example, with duration 300 and
            // playProgress 1500, this gives 0.5, which truncates to 0, and the 1000 ms rule below
            // then returns 1; playProgress 900 returns 0, and 150000 returns 50.
            double progress = this.playProgress / (duration * 1000.0f) * 100;
            int progressInt = (int) progress;
            if (progressInt == 0) {
                if (playProgress < 1000) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return progressInt;
            }
        }
    }

    @Override
    public boolean isBuy() {
        return isBuy;
    }

    public boolean isProgressFull() {
        // Integer division: with duration 300, playProgress 299999 gives 299, which is not full,
        // while 300000 is full. A duration of 0 always counts as full.
        return playProgress / 1000 >= duration;
    }

    @Override
    public int getAudioPosition() {
        return position;
    }

    public void setAudioPosition(int position) {
        this.position = position;
    }

    @Override
    public String getAudioId() {
        // The audio id comes from id, while getAlbumId uses audio_id.
        return id;
    }

    @Override
    public String getAlbumId() {
        return audio_id;
    }

    @Override
    public boolean isAudition() {
        // isAudition and needBuy both derive from is_audition == 1; needBuy does not consult the
        // isBuy field.
        return isFreeListen();
    }

    @Override
    public String getAudioName() {
        return lesson_title;
    }

    public String getAudioPic() {
        return pic;
    }

    @Override
    public String getTeacherId() {
        return teacherId;
    }

    @Override
    public String getTeacherName() {
        return teacherName;
    }

    public boolean isPlayComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setIsFreeListen(boolean v) {
        is_audition = v ? 1 : 0;
    }

    public boolean isFreeListen() {
        return is_audition == 1;
    }

    @Override
    public String getCourseName() {
        return courseName;
    }

    public void setPlayProgress(int progress) {
        playProgress = progress;
    }

    @Override
    public String getAudioUrl() {
        return lesson_audio;
    }

    public boolean hasCourse() {
        // Anything other than the string "0" counts as having a course, including an unset
        // course_id.
        return !"0".equals(course_id);
    }

    @Override
    public boolean needBuy() {
        return !isFreeListen();
    }

}
