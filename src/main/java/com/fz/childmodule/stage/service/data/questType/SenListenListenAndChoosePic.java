/*
 * Sentence item with the shorter field set and an AnalysisBean. Its
 * in_listen_listen_and_choose_pic field shares its name with the one in ListenListenAndChoosePic
 * but is typed as InSingleListenAndChoosePicBean.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SenListenListenAndChoosePic implements Serializable {
    public String video;
    public String content;
    public String translate;
    public String content_analysis;
    public String difficulty;
    public String content_answer;
    public String score;
    public AnalysisBean analysis;
    public InSingleListenAndChoosePicBean in_listen_listen_and_choose_pic;

    @Keep
    public static class AnalysisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        public int is_empty;
    }

    /**
     * Adds a description to the options list, which the ListenListenAndChoosePic counterpart
     * lacks.
     */
    @Keep
    public static class InSingleListenAndChoosePicBean implements Serializable {
        public String description;
        public List<OptionsBean> options;

        @Keep
        public static class OptionsBean implements Serializable {
            public String option;
            public String correct;
        }
    }
}
