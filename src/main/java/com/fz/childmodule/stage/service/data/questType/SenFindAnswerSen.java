/*
 * Sentence item with the full string set of status, tag, scene and timestamps, and an
 * AnalusisBean. in_sen_find_answer_sen holds a description and options, and each option has text
 * and a String correct.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SenFindAnswerSen implements Serializable {
    public String video;
    public String status;
    public String tag;
    public String content;
    public String translate;
    public String create_time;
    public String update_time;
    public String content_analysis;
    public String difficulty;
    public String content_answer;
    public String score;
    public AnalusisBean analysis;
    public InSenFindAnswerSenBean in_sen_find_answer_sen;
    public String scene;

    @Keep
    public static class AnalusisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        /**
         * An int, so it reads as 0 on any instance where it was never set.
         */
        public int is_empty;
    }

    @Keep
    public static class InSenFindAnswerSenBean implements Serializable {
        public String description;
        /**
         * May be null or empty; nothing here fills or checks it.
         */
        public List<OptionsBean> options;

        @Keep
        public static class OptionsBean implements Serializable {
            public String option;
            public String correct;
        }
    }
}
