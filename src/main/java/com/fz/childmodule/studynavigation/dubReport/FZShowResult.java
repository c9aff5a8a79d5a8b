/*
 * Holds a word-level pronunciation grading result, read from JSON by Gson, as a list of poorly
 * scored words and a list of well scored words. DetailsBean and PhoneBean expose their JSON fields
 * through the GradeResult.WordResult and WordPhoneResult interfaces, so code written against those
 * interfaces can read the scores without knowing these classes. Every nested type implements
 * Serializable, so a whole result can be written with Java serialization. Gson leaves any field
 * that is absent from the JSON at its default value: null for objects and lists, 0 for ints.
 */
package com.fz.childmodule.studynavigation.dubReport;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.utils.FZUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class FZShowResult implements IKeep, Serializable{

    /**
     * Each entry carries a word's scoring details and translation; this is null when the JSON has
     * no badWords array.
     */
    public ArrayList<BadWordsBean> badWords;

    @Keep
    public static class BadWordsBean implements IKeep, Serializable{
        public String tokenId;

        /**
         * word :
         * usphonetic :
         * meaning :
         */
        public YoudaoTransBeanX youdao_trans;

        @Keep
        public static class YoudaoTransBeanX implements IKeep, Serializable{
            public String word;

            public String usphonetic;
            public String meaning;
        }

        public int index;

        public String audioUrl;

        /**
         * Per-word scores and timing; null if the entry has no details object.
         */
        public DetailsBean details;

        @Keep
        public static class DetailsBean implements IKeep, Serializable, GradeResult.WordResult {
            /**
             * The JSON key is "char", which is a Java keyword, so Gson maps it onto charX.
             */
            @SerializedName("char")
            public String charX;
            public int score;
            public int start;
            public int end;
            public int fluency;
            public int index;
            public int dur;
            public int dp_type;
            public int stressref;
            public int tonescore;
            public int senseref;
            public String audioUrl;
            public int stressscore;
            public int toneref;
            public int sensescore;
            public String word;
            public int liaisonscore;
            public int liaisonref;
            /**
             * char :
             * phid :
             * score :
             * start :
             * end :
             * pherr :
             */

            public ArrayList<PhoneBean> phone;

            @Override
            public String getWord() {
                // Prefers the "char" value and falls back to "word" when FZUtils.isEmptyString
                // reports charX empty; for example, char "" and word "apple" gives "apple".
                return FZUtils.isEmptyString(charX) ? word : charX;
            }

            @Override
            public int getScore() {
                return score;
            }

            @Override
            public void setScore(int score) {

            }

            @Override
            public int getStart() {
                return start;
            }

            @Override
            public int getEnd() {
                return end;
            }

            @Override
            public int getDur() {
                return dur;
            }

            /**
             * The int fluency is widened to float, so 85 is returned as 85.0f.
             */
            @Override
            public float getFluency() {
                return fluency;
            }

            @Override
            public String getAudioUrl() {
                return audioUrl;
            }

            @Override
            public void setPhoneResults(List<GradeResult.WordPhoneResult> results) {

            }

            // Copies the phone beans into a list typed by the grading interface
            @Override
            public ArrayList<GradeResult.WordPhoneResult> getPhoneResults() {
                ArrayList<GradeResult.WordPhoneResult> results = new ArrayList<>();
                // Returns an empty list if the JSON had no phone array, since phone is then
                // null.
                if (phone != null) {
                    // The copy is needed because an ArrayList<PhoneBean> cannot be returned as an
                    // ArrayList<WordPhoneResult> under Java generics. Each PhoneBean already
                    // implements WordPhoneResult, so it is added as is. The list is new on each
                    // call, so adding to it leaves phone unchanged.
                    for (int i = 0; i < phone.size(); i++) {
                        results.add(phone.get(i));
                    }
                }
                return results;
            }

            @Keep
            public static class PhoneBean implements IKeep, Serializable, GradeResult.WordPhoneResult{
                /**
                 * Same "char" key mapping as in DetailsBean.
                 */
                @SerializedName("char")
                public String charX;
                public String phid;
                public int score;
                public int end;
                public int pherr;
                public int start;

                @Override
                public String getPhone() {
                    // The phone text comes from the "char" JSON field.
                    return charX;
                }

                @Override
                public String getPhid() {
                    return phid;
                }

                @Override
                public float getScore() {
                    // The int score is widened to float to fit the interface.
                    return score;
                }
            }
        }
    }

    /**
     * Unlike bad words, these entries carry only the word text and its translation, with no
     * scoring details.
     */
    public ArrayList<GoodWordsBean> goodWords;

    @Keep
    public static class GoodWordsBean implements IKeep, Serializable{
        @Keep
        public static class YoudaoTransBean implements IKeep, Serializable{
            public String word;

            public String usphonetic;
            public String meaning;
        }

        @SerializedName("char")
        public String charX;
        public YoudaoTransBean youdao_trans;
    }
}
