/*
 * Gson model of a Chinese paragraph score. The top-level fields hold the overall, accuracy,
 * fluency and integrity scores and timings, while details holds one entry per sentence with its
 * characters and statics holds per-character counts and scores.
 */
package com.fz.lib.lib_grade.xiansheng.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CnParagraphResult {



    public class Fluency{
        public float overall;
        public int pause;
    }

    /**
     * One character inside a sentence, with its score and its start, end and duration.
     */
    public static class SntDetail{
        public float score;
        public int end;
        public String phid;
        /**
         * "char" is a Java keyword, so the JSON key char is read into value.
         */
        @SerializedName("char")
        public String value;
        public String chn_char;
        public int start;
        public int dur;
    }

    /**
     * One sentence, with its span, its score and its characters in snt_details.
     */
    public static class Details{
        public String chn_char;
        public int start;
        public float score;
        public List<SntDetail> snt_details;
        public int end;
        public String test;
        public int dur;
    }

    /**
     * A score and an occurrence count for one character, keyed by the JSON name char.
     */
    public class Statics{
        @SerializedName("char")
        public String value;
        public float score;
        public int count;
    }

    public float accuracy;
    public float precision;
    public List<Statics> statics;
    public int delaytime;
    public float overall;
    public String version;
    public float fluency;
    public int rank;
    public List<Details> details;
    public int wavetime;
    public float integrity;


}
