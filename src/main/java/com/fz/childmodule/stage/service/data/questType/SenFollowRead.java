/*
 * Follow-read item with the shared question strings and analysis bean. in_follow_read is typed as
 * a nested class with no fields.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SenFollowRead implements Serializable {
    public String video;
    public String content;
    public String translate;
    public String content_analysis;
    public String difficulty;
    public String content_answer;
    public String score;
    public AnalysisBean analysis;
    public InSingleFollowReadBean in_follow_read;

    @Keep
    public static class AnalysisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        public int is_empty;
    }

    /**
     * Declares no fields, so the only distinction it can carry is whether in_follow_read is null
     * or holds an instance.
     */
    @Keep
    public static class InSingleFollowReadBean implements Serializable {
    }
}
