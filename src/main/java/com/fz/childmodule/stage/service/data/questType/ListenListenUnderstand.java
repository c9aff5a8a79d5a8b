/*
 * Listening question with video, content, translation and answer fields as strings, and an
 * analysis bean with audio, cn, en and difficult_point. in_listen_listen_understand holds a
 * description and an option list.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ListenListenUnderstand implements Serializable {
    public String video;
    public String content;
    public String translate;
    public String content_analysis;
    public String difficulty;
    public String content_answer;
    public String score;
    public AnalysisBean analysis;
    public InListenListenUnderstandBean in_listen_listen_understand;

    @Keep
    public static class AnalysisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        public int is_empty;
    }

    @Keep
    public static class InListenListenUnderstandBean implements Serializable {
        public String description;
        public List<OptionsBean> options;

        @Keep
        public static class OptionsBean implements Serializable {
            public String option;
            /**
             * A String here, whereas the Auto types flag choices with an int is_correct; code that
             * handles both must check each form.
             */
            public String correct;
        }
    }
}
