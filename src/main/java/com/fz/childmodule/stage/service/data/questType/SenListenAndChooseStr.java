/*
 * Text-choice sentence item with question strings, status, tag, scene and timestamps, and an
 * AnalusisBean. in_sen_listen_and_choose_str holds a description and options, and each option has
 * text and a String correct.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SenListenAndChooseStr implements Serializable {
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
    public InSenListenAndChooseStrBean in_sen_listen_and_choose_str;
    public String scene;

    @Keep
    public static class AnalusisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        /**
         * An int, so it defaults to 0 when the instance is built without it.
         */
        public int is_empty;
    }

    @Keep
    public static class InSenListenAndChooseStrBean implements Serializable {
        public String description;
        /**
         * May be null or empty, since nothing here fills or checks it.
         */
        public List<OptionsBean> options;

        @Keep
        public static class OptionsBean implements Serializable {
            public String option;
            public String correct;
        }
    }
}
