/*
 * Picture-talk item with question strings including status, tag, scene and timestamps, and an
 * AnalusisBean. in_oral_pic_to_talk holds description_pic, cue_word and right_choose.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class OralPicToTalk implements Serializable {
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
    public InOralPicToTalkBean in_oral_pic_to_talk;
    public String scene;

    @Keep
    public static class AnalusisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        /**
         * An int, so it defaults to 0 when left unset.
         */
        public int is_empty;
    }

    @Keep
    public static class InOralPicToTalkBean implements Serializable {
        /**
         * A single string beside the two lists; this class requires none of the three to be
         * present.
         */
        public String description_pic;
        public List<String> cue_word;
        public List<String> right_choose;
    }
}
