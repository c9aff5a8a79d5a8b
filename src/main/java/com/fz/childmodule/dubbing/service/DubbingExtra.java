/*
 * Serializable launch options for IDubProvider.openDubbing. The constructor sets only courseId;
 * every other field keeps its Java default, or the value shown, until a caller assigns it.
 */
package com.fz.childmodule.dubbing.service;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DubbingExtra implements Serializable {
    public String courseId;
    public String videoUrl;

    public String web_url;
    public String skip_url;
    public long album_id;

    public String if_subtitle;

    public boolean hasCompleteBefore;

    public long currentTime;
    public String subtitle_en;
    public String grade;
    public int freeScore;
    public int mCorrectNum;
    public boolean isClassTaskFreeGrade;

    public String classGroupId;
    public String contestId;
    /**
     * Starts at 3, unlike the typeThres in InstituteCourseExtra, which starts at 0.
     */
    public int typeThres = 3;
    public boolean isFromWebView;
    public String punch_id;
    public String match_self_id;
    public String match_self_group_id;
    public String classTaskId;
    public String courseIndex;
    public String mCourseJumpFrom;
    public String insId;
    // 魔法学院参数
    public String magicSchoolId;

    public DubbingExtra(String courseId) {
        this.courseId = courseId;
    }
}
