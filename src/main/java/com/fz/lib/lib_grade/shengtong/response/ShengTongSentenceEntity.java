/*
 * Holds the data in public fields with no logic: the request index nested under params, the
 * sentence-level scores in result, and a per-word list in which each word carries its span, its
 * own scores and one score per phoneme.
 */
package com.fz.lib.lib_grade.shengtong.response;

import com.fz.lib.lib_grade.IKeep;

import java.util.List;

/**
 *  声通句子评测的返回实体类
 */
public class ShengTongSentenceEntity implements IKeep {
    public Params params;
    public String audioUrl;
    public ShengTongResult result;
    public String applicationId;
    public String refText;
    public String tokenId;

    public static class Params implements IKeep {
        public Request request;
    }

    public static class Request implements IKeep {
        /**
         * Reached as params.request.index.
         */
        public int index;
    }

    public static class ShengTongResult implements IKeep {
        public int pronunciation;
        public int fluency;
        public int integrity;
        public int overall;
        public int rhythm;
        public int speed;

        public List<Word> words;

        public static class Word {
            public Span span;
            public Score scores;
            public List<Phonemes> phonemes;
            public String word;
        }

        /**
         * Scores for a single word, kept apart from the sentence-level scores above.
         */
        public static class Score {
            public int prominence;
            public int overall;
            public int pronunciation;
        }

        public static class Span {
            public int start;
            public int end;
        }

        public static class Phonemes {
            public int pronunciation;
            public String phoneme;
        }
    }
}
