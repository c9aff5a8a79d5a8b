/*
 * Read-aloud item with the shared question strings and analysis bean. in_read holds only a
 * record_duration.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SenRead implements Serializable {
    public String video;
    public String content;
    public String translate;
    public String content_analysis;
    public String difficulty;
    public String content_answer;
    public String score;
    public AnalysisBean analysis;
    public InSingleReadBean in_read;

    @Keep
    public static class AnalysisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        public int is_empty;
    }

    @Keep
    public static class InSingleReadBean implements Serializable {
        /**
         * Held as a String, so any numeric use means parsing it and handling null or non-numeric
         * text.
         */
        public String record_duration;
    }
}
