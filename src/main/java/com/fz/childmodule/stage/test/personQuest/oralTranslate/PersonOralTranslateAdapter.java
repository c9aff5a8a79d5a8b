package com.fz.childmodule.stage.test.personQuest.oralTranslate;

import android.app.Activity;

import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import com.fz.childmodule.stage.evaluate.question.oralTranslate.TestOralTranslateAdaper;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.test.OnQuestActionListener;

/**
 * 口语输出题 of the personal (unit) test: the level test's oral translation page (the learner
 * speaks the sentence, the recording is graded), reporting through onQuestActionListener.
 */
public class PersonOralTranslateAdapter extends TestOralTranslateAdaper {
    public OnQuestActionListener onQuestActionListener;

    /**
     * @param completeText label of the test's closing step; the page keeps its own button labels
     */
    public PersonOralTranslateAdapter(Activity activity, String pageSource, QuestBean quest, String completeText) {
        // Mode 1: recording starts when the learner taps, not on a timer.
        super(activity, pageSource, quest, 1);
        this.listener = new QuestActionBridge();
    }

    /**
     * The page is left: playback, the countdown and a running recording with its grading stop.
     */
    public void onPause() {
        stop();
        if (recording) {
            stopRecord();
        }
    }

    /**
     * Turns the level test page's callbacks into the personal test's: each graded answer is
     * uploaded, "continue" moves to the next question, and the end of the set completes the test.
     */
    public class QuestActionBridge implements OnActionListener {

        @Override
        public void onUpload(TestUploadBean bean) {
            if (onQuestActionListener == null) {
                return;
            }
            QuestUploadBean upload = new QuestUploadBean();
            upload.id = bean.pe_id;
            upload.answer_results = bean.answer_results;
            upload.exercise_type = bean.exercise_type;
            upload.grasp_type = bean.grasp_type;
            upload.is_auto_generation = bean.is_auto_generation;
            onQuestActionListener.onQuestUpload(upload);
        }

        @Override
        public void onContinue() {
            if (onQuestActionListener != null) {
                onQuestActionListener.onQuestNext();
            }
        }

        @Override
        public void onNext() {
            if (onQuestActionListener != null) {
                onQuestActionListener.onComplete(true);
            }
        }
    }
}
