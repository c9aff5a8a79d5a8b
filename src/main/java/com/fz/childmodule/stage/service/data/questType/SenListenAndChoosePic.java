/*
 * Picture-choice sentence item with question strings, timestamps, status, scene and tag, and an
 * AnalusisBean. in_sen_listen_and_choose_pic holds a description and options, and each option has
 * text and a String correct.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SenListenAndChoosePic implements Serializable {
    public String video;
    public String content;
    public String translate;
    public String create_time;
    public String update_time;
    public String content_analysis;
    public String difficulty;
    public String content_answer;
    public String score;
    public AnalusisBean analysis;
    public InSenListenAndChoosePicBean in_sen_listen_and_choose_pic;
    public String status;
    public String scene;
    public String tag;

    @Keep
    public static class AnalusisBean implements Serializable {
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
    public static class InSenListenAndChoosePicBean implements Serializable {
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
