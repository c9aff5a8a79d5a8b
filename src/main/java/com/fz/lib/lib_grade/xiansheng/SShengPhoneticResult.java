/*
 * Gson model for a phonetic-symbol evaluation result. Result holds overall scores and timings.
 * Each Details item scores one "char" entry and lists its Phone scores with phid identifiers.
 */
package com.fz.lib.lib_grade.xiansheng;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 音标评测结果
 */
public class SShengPhoneticResult {
    public class Phone{
        public float score;
        @SerializedName("char")
        public String value;
        public String phid;
    }

    public class Details{
        @SerializedName("char")
        public String value;
        public float score;
        public List<Phone> phone;
    }

    public class Result{
        public float precision;
        public int wavetime;
        public int delaytime;
        public List<Details> details;
        public int rank;
        public float pron;
        public float overall;
        public String version;
    }

    public String refText;
    public Result result;
}
