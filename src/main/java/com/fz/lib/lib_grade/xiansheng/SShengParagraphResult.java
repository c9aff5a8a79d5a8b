/*
 * Gson model for a paragraph evaluation result. Result holds the summary scores and timings. Each
 * Details entry carries its text, score, fluency and a snt_details list scoring individual "char"
 * items.
 */
package com.fz.lib.lib_grade.xiansheng;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 段落评测结果
 */

public class SShengParagraphResult {
    public class Fluency{
        public int pause;
        public float overall;
    }

    public class Snt_details{
        /**
         * Java forbids a field named char, so the JSON key "char" is mapped onto value.
         */
        @SerializedName("char")
        public String value;
        public float score;
    }

    public class Details{
        public float score;
        @SerializedName("text")
        public String value;
        public Fluency fluency;
        public List<Snt_details> snt_details;
    }

    public class Result{
        public float precision;
        public int wavetime;
        public float integrity;
        public float pron;
        public int delaytime;
        public float fluency;
        public List<Details> details;
        public int rank;
        public float overall;
        public String version;

    }

    public String refText;
    public Result result;
}
