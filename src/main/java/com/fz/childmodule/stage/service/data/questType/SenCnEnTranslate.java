/*
 * Sentence translation item with question strings that include status, tag, scene and timestamps,
 * and an analysis typed as AnalusisBean. in_sen_cn_en_translate holds a description and options,
 * and each option has text and a String correct.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SenCnEnTranslate implements Serializable {
    public String video;
    public String content;
    public String translate;
    public String create_time;
    public String status;
    public String tag;
    public String update_time;
    public String content_analysis;
    public String difficulty;
    public String content_answer;
    public String score;
    public InSenCnEnTranslateBean in_sen_cn_en_translate;
    public AnalusisBean analysis;
    public String scene;

    @Keep
    public static class InSenCnEnTranslateBean implements Serializable {
        public String description;
        public List<OptionsBean> options;

        @Keep
        public static class OptionsBean implements Serializable {
            public String option;
            /**
             * Kept as a String, so comparing it needs equals rather than ==, because == tests
             * identity, not content.
             */
            public String correct;
        }
    }

    @Keep
    public static class AnalusisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        public int is_empty;
    }
}
