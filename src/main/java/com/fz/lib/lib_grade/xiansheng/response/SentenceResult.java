/*
 * Gson model of a sentence score. Each entry in details carries a character's score, fluency, span
 * and phones, and statics holds per-character counts.
 */
package com.fz.lib.lib_grade.xiansheng.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SentenceResult {



    public class Fluency{
        public float overall;
        public int pause;
    }

    public class Phone{
        public float score;
        public String phid;
        @SerializedName("char")
        public String value;
    }
    public class Details{
        public float score;
        public int end;
        public float fluency;
        @SerializedName("char")
        public String value;
        /**
         * The per-phone scores of this character, each with its phid and its JSON char read into
         * value.
         */
        public List<Phone> phone;
        public String chn_char;
        public int start;
        public int dur;
    }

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
    /**
     * Unlike the float in the paragraph models, fluency here is an object with overall and pause.
     */
    public Fluency fluency;
    public int rank;
    public List<Details> details;
    public int wavetime;
    public float integrity;
}
