/*
 * Sentence-meaning picture item with question strings, status, tag, scene and timestamps, and an
 * AnalysisBean. in_sen_sen_mean_choose_pic holds a description and options, and each option has
 * text and a String correct.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SenSenMeanChoosePic implements Serializable {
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
    public AnalysisBean analysis;
    public InSenSenMeanChoosePicBean in_sen_sen_mean_choose_pic;
    public String scene;

    @Keep
    public static class AnalysisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        /**
         * An int flag that reads as 0 when unset.
         */
        public int is_empty;
    }

    @Keep
    public static class InSenSenMeanChoosePicBean implements Serializable {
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
