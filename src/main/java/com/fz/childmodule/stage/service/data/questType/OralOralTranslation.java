/*
 * Oral translation item with the shared question strings and an analysis bean.
 * in_oral_oral_translation holds two string lists, cue_word and right_choose.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class OralOralTranslation implements Serializable {
    public String video;
    public String content;
    public String translate;
    public String content_analysis;
    public String difficulty;
    public String content_answer;
    public String score;
    public AnalysisBean analysis;
    public InOralOralTranslationBean in_oral_oral_translation;

    @Keep
    public static class AnalysisBean implements Serializable {
        public String audio;
        public String cn;
        public String en;
        public String difficult_point;
        public int is_empty;
    }

    @Keep
    public static class InOralOralTranslationBean implements Serializable {
        /**
         * Nothing here ties the lengths of cue_word and right_choose together, and either list may
         * be null or empty.
         */
        public List<String> cue_word;
        public List<String> right_choose;
    }
}
