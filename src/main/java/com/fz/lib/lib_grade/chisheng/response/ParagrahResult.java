/*
 * Paragraph scoring result: four overall scores and, for each detail, its words with their own
 * scores.
 */
package com.fz.lib.lib_grade.chisheng.response;

import java.util.List;

public class ParagrahResult {
    public int overall;
    public int pron;
    public int fluency;
    public int integrity;

    public List<Detail> details;

    public static class Detail {
        public List<Word> words;

        public static class Word {
            public String text;
            public int score;
        }
    }
}
