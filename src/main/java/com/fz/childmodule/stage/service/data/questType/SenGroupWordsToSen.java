/*
 * Sentence-building item whose in_sen_group_words_to_sen holds description_pic, an options list,
 * an answer list and an answer_str string.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SenGroupWordsToSen implements Serializable {
    public String video;
    public String content;
    public String translate;
    public String content_analysis;
    public String difficulty;
    public String content_answer;
    public String score;
    public AnalysisBean analysis;
    public InSenGroupWordsToSenBean in_sen_group_words_to_sen;

    @Keep
    public static class AnalysisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        public int is_empty;
    }

    @Keep
    public static class InSenGroupWordsToSenBean implements Serializable {
        public String description_pic;
        public List<String> options;
        public List<String> answer;
        /**
         * A string held beside the answer list; nothing here keeps the two consistent, so set both
         * when building an instance by hand.
         */
        public String answer_str;
    }
}
