/*
 * Question record with a video link, content, translation, difficulty, score, status, tag, scene
 * and timestamps, all held as strings. It also carries an analysis bean and
 * in_listen_listen_and_choose_pic, whose options each hold a String correct. Values that read as
 * numbers, such as score and difficulty, stay as text, so callers must parse them and cope with
 * null or non-numeric input.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ListenListenAndChoosePic implements Serializable {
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
    public InListenListenAndChoosePicBean in_listen_listen_and_choose_pic;
    public String scene;

    @Keep
    public static class AnalysisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        /**
         * An int, so it reads as 0 when never set.
         */
        public int is_empty;
    }

    @Keep
    public static class InListenListenAndChoosePicBean implements Serializable {
        public List<OptionsBean> options;

        @Keep
        public static class OptionsBean implements Serializable {
            public String option;
            public String correct;
        }
    }
}
