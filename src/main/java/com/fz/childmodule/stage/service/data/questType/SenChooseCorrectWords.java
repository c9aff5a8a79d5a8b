/*
 * Sentence item whose in_sen_choose_correct_words holds a subject string and three string lists,
 * distractors, options and answer, alongside the shared question strings and analysis bean.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SenChooseCorrectWords implements Serializable {
    public String video;
    public String content;
    public String translate;
    public String content_analysis;
    public String difficulty;
    public String content_answer;
    public String score;
    public AnalysisBean analysis;
    public InSenChooseCorrectWordsBean in_sen_choose_correct_words;

    @Keep
    public static class AnalysisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        public int is_empty;
    }

    @Keep
    public static class InSenChooseCorrectWordsBean implements Serializable {
        public String subject;
        /**
         * SenListenAndFillBlanks declares the same three list names in a different order, and code
         * reads them by name either way.
         */
        public List<String> distractors;
        public List<String> options;
        public List<String> answer;
    }
}
