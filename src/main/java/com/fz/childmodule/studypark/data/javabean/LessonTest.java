/*
 * Base record for one lesson exercise: an id, an audio string, an optional follow-up test and a
 * flag for saving the result, which starts true. The pick tests extend it with their choice data.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class LessonTest implements IKeep{

    public String testId;
    public boolean isHaveFollowUp;
    /**
     * Another LessonTest, so follow-ups can form a chain; isHaveFollowUp is set on its own and is
     * not derived from whether this is null.
     */
    public LessonTest followLesson;
    public String audio;

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getTestId() {
        return testId;
    }

    public boolean isHaveFollowUp() {
        return isHaveFollowUp;
    }

    public void setHaveFollowUp(boolean haveFollowUp) {
        isHaveFollowUp = haveFollowUp;
    }

    public LessonTest getFollowLesson() {
        return followLesson;
    }

    public void setFollowLesson(LessonTest followLesson) {
        this.followLesson = followLesson;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    //是否需要保存结果
    public boolean isNeedSaveResult = true;

    /**
     * Defaults to true through the field initializer, so the result is saved unless
     * setNeedSaveResult(false) is called.
     */
    public boolean isNeedSaveResult() {
        return isNeedSaveResult;
    }

    public void setNeedSaveResult(boolean needSaveResult) {
        isNeedSaveResult = needSaveResult;
    }
}
