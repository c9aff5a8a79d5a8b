/*
 * Gson model of a paragraph score. Each entry in details carries a sentence's text, its score, its
 * characters with their scores, and a nested fluency object.
 */
package com.fz.lib.lib_grade.xiansheng.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParagraphResult {


    public class Fluency{
        public float overall;
        public int pause;
    }
    public class Snt_details {
        @SerializedName("char")
        public String value;
        public float score;

    }
    public class Details{
        /**
         * The JSON key text is read into value.
         */
        @SerializedName("text")
        public String value;
        public List<Snt_details> snt_details;
        /**
         * Here fluency is an object with overall and pause, while the top-level fluency is a plain
         * float.
         */
        public Fluency fluency;
        public float score;
    }
    public int delaytime;
    public float precision;
    public String version;
    public float pron;
    public int rank;
    public List<Details> details;
    public int wavetime;
    public float integrity;
    public float overall;
    public float fluency;

}
