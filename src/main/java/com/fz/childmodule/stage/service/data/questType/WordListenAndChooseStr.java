/*
 * Word-level choice item with question strings, status, tag, scene and timestamps, and an
 * AnalusisBean. in_single_listen_and_choose_str holds a description, a description_pic and
 * options, and each option has text and a String correct.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class WordListenAndChooseStr implements Serializable {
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
    public InSingleListenAndChooseStrBean in_single_listen_and_choose_str;
    public String scene;

    @Keep
    public static class AnalusisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        public int is_empty;
    }

    @Keep
    public static class InSingleListenAndChooseStrBean implements Serializable {
        public String description;
        /**
         * The only options bean here that carries both a description and a description_pic; either
         * may be null.
         */
        public String description_pic;
        public List<OptionsBean> options;

        @Keep
        public static class OptionsBean implements Serializable {
            public String option;
            /**
             * A String, not an int, so compare it with equals.
             */
            public String correct;
        }
    }
}
