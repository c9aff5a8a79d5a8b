/*
 * Gson model for a sentence evaluation result plus its audio URL and reference text. Result
 * carries accuracy, integrity, fluency and overall scores. It also has a Details entry per "char"
 * item with start, end and dur timing and phone scores, and Statics entries holding a score and
 * count per "char" value.
 */
package com.fz.lib.lib_grade.xiansheng;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 句子评测结果
 */
public class SShengSentenceResult {
    public class Fluency{
        public int pause;
        public float overall;
    }

    public class Statics{
        /**
         * Mapped from the JSON key "char", which cannot be a Java field name.
         */
        @SerializedName("char")
        public String value;
        public float score;
        public int count;
    }

    public class Phone{
        @SerializedName("char")
        public String value;
        public String phid;
        public float score;
    }

    public class Details{
        @SerializedName("char")
        public String value;
        public float score;
        public float fluency;
        public int start;
        public int end;
        public int dur;
        public List<Phone> phone;
    }

    public class Result{
        public float accuracy;
        public float precision;
        public int wavetime;
        public float integrity;
        public int delaytime;
        public List<Details> details;
        public Fluency fluency;
        public List<Statics> statics;
        public int rank;
        public float overall;
        public String version;
    }

    public String audioUrl;
    public String refText;
    public Result result;
}
