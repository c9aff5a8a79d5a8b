/*
 * Holds the four integer totals shown at the top of the study report, with plain getters and
 * setters. StudyReportTopVH reads them to fill its texts and to work out the progress bar value.
 */
package com.fz.childmodule.studypark.vh;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class StudyReportTop implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int completedTime; //已完成课程时长
    /**
     * Zero is accepted here: StudyReportTopVH then shows 0 progress instead of dividing.
     */
    public int totalTime;     //已学课程总时长
    public int studyDayCount; //累计学习天数
    public int studyTimeCount; // 累计学习课时

    public int getCompletedTime() {
        return completedTime;
    }

    public int getStudyDayCount() {
        return studyDayCount;
    }

    public int getStudyTimeCount() {
        return studyTimeCount;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setCompletedTime(int completedTime) {
        this.completedTime = completedTime;
    }

    public void setStudyDayCount(int studyDayCount) {
        this.studyDayCount = studyDayCount;
    }

    public void setStudyTimeCount(int studyTimeCount) {
        this.studyTimeCount = studyTimeCount;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
