/*
 * Sentence scores plus one Detail per item of the text, holding its timing, score and phone
 * scores.
 */
package com.fz.lib.lib_grade.chisheng.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SentenceResult {

    public List<Detail> details;
    public Fluency fluency;
    public int integrity;
    public int accuracy;
    public int overall;

    public static class Detail {
        /**
         * Values that type is compared against. DetailDeserializer leaves type 0 for an absent
         * key, and 0 matches neither value.
         */
        public static final int TYPE_SYMBOL = 1;
        public static final int TYPE_WORD = 2;

        public int type;
        public int fluency;
        public int score;
        public int start;
        public int end;
        public int dur;

        @SerializedName("char")
        public String text;
        /**
         * Null when the JSON "phone" is absent or is an object, because DetailDeserializer fills
         * it that way.
         */
        public List<Phone> phone;

        public static class Phone {
            @SerializedName("char")
            public String text;
            public int score;
        }
    }

    public static class Fluency {
        public int overall;
    }
}
