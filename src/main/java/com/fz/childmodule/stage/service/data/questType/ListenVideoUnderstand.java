/*
 * Video question record with status, tag, scene and timestamps as strings, and an analysis typed
 * as the nested AnalusisBean. in_listen_video_understand holds a description and options.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ListenVideoUnderstand implements Serializable {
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
    public InListenVideoUnderstandBean in_listen_video_understand;
    public String scene;

    @Keep
    public static class InListenVideoUnderstandBean implements Serializable {
        public String description;
        public List<OptionsBean> options;

        @Keep
        public static class OptionsBean implements Serializable {
            public String option;
            public String correct;
        }
    }

    /**
     * Has the same fields as the AnalysisBean of sibling types but is a distinct class, so values
     * move between them only by copying fields one by one.
     */
    @Keep
    public static class AnalusisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        public int is_empty;
    }
}
