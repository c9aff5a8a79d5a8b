/*
 * Fill-in-the-blank sentence item with question strings, status, tag, scene and timestamps, and an
 * AnalusisBean. in_sen_listen_and_fill_blanks holds a subject string and three string lists,
 * answer, distractors and options.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SenListenAndFillBlanks implements Serializable {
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
    public String scene;
    public InSenListenAndFillBlanksBean in_sen_listen_and_fill_blanks;

    @Keep
    public static class AnalusisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        public int is_empty;
    }

    @Keep
    public static class InSenListenAndFillBlanksBean implements Serializable {
        public String subject;
        /**
         * These three lists are independent fields; nothing here requires answer or distractors to
         * be drawn from options.
         */
        public List<String> answer;
        public List<String> distractors;
        public List<String> options;
    }
}
