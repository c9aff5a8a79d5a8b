/*
 * Word scoring result: an overall score and, for each item read from "char", its index range,
 * score and phone scores. Detail and Phone are inner classes, not static ones.
 */
package com.fz.lib.lib_grade.chisheng.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WordResult {
    public List<Detail> details;
    public int overall;

    public class Detail {
        @SerializedName("char")
        public String text;
        public int beginindex;
        public int endindex;
        public int score;
        public List<Phone> phone;

        public class Phone {
            @SerializedName("char")
            public String text;
            public int score;
        }
    }
}
