/*
 * Sentence item with the shorter field set, which has no status, tag, scene or timestamps. It
 * carries an AnalysisBean and in_sen_find_question_sen, which holds a description and options with
 * a String correct.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SenFindQuestionSenBean implements Serializable {
    public String video;
    public String content;
    public String translate;
    public String content_analysis;
    public String difficulty;
    public String content_answer;
    public String score;
    public AnalysisBean analysis;
    public InSenFindQuestionSenBean in_sen_find_question_sen;

    @Keep
    public static class AnalysisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        public int is_empty;
    }

    @Keep
    public static class InSenFindQuestionSenBean implements Serializable {
        public String description;
        public List<OptionsBean> options;

        @Keep
        public static class OptionsBean implements Serializable {
            public String option;
            /**
             * A String like the other option beans of the Sen types, not an int.
             */
            public String correct;
        }
    }
}
