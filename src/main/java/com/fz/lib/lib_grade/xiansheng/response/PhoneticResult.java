/*
 * Gson model of a phonetic score. It holds overall and pron scores and one detail per unit, each
 * with its char text, score and phones with their phid.
 */
package com.fz.lib.lib_grade.xiansheng.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhoneticResult {

    public class Phone{
        @SerializedName("char")
        public String value;
        public float score;
        public String phid;
    }
    public class Details{
        @SerializedName("char")
        public String value;
        public float score;
        public List<Phone> phone;
    }
    public int delaytime;
    public List<Details> details;
    public float precision;
    public String version;
    public int wavetime;
    public int rank;
    public float pron;
    public float overall;
}
