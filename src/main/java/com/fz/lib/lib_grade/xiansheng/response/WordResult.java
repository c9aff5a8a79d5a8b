/*
 * Gson model of a word score. It holds overall and pron plus one detail per unit, each with its
 * char text, its score and its scored phones.
 */
package com.fz.lib.lib_grade.xiansheng.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WordResult {

    public class Phone{
        public float score;
        public String phid;
        @SerializedName("char")
        public String value;
    }
    public class Details{
        public float score;
        public List<Phone> phone;
        @SerializedName("char")
        public String value;
    }
    public List<Details> details;
    public int delaytime;
    public float overall;
    public float precision;
    public String version;
    public int wavetime;
    public int rank;
    public float pron;

}
