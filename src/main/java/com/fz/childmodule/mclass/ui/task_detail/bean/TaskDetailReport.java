/*
 * Data holders for a task report: averaged scores kept as strings, plus lists of sentences and
 * words to strengthen, each word carrying per-phone detail. Sentence entries parse their stored
 * grade text into a GradeResult on first request and cache it. They also derive audio start and
 * end values from a subtitle-style time axis. Word entries forward the GradeResult.WordResult
 * interface to their nested details, so they can be read the same way as engine results. Every
 * class is Serializable, and @SerializedName maps JSON keys that cannot be Java field names.
 */
package com.fz.childmodule.mclass.ui.task_detail.bean;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class TaskDetailReport implements IKeep, Serializable {
    /**
     * Averages and scores are strings, so callers must parse them before doing any arithmetic.
     */
    public String avg_accuracy;
    public String avg_completion;
    public String avg_fluency;
    public String avg_score;
    public String star_uid;
    public String top;
    public String is_complete;
    public String grade;
    public String ori_audio;
    public String score;
    public String comment;
    public String comment_duration;
    public String comment_type;
    public List<FZCustomDubWorkItem> details;
    public List<String> avatar_list;

    public List<StrengthenSentencesBean> strengthen_sentences;
    public List<StrengthenWordsBean> strengthen_words;

    /**
     * One sentence to practise, pairing caption and audio data with its grading text and a time
     * range inside the course audio.
     */
    @Keep
    public static class StrengthenSentencesBean implements IKeep, Serializable {

        public int index;
        public String caption;
        public String captionZh;
        public int score;
        public String courseAudio;
        public String courseVideoSrt;
        public int dubCount;
        public String audioKey;
        /**
         * Raw grading text; it is parsed lazily into gradeResultBean, which stays null until a
         * getter succeeds.
         */
        public String gradeResult;
        public GradeResult gradeResultBean;
        public int evalueType;
        public String totalScore;
        public String timeAxis;
        //课程json地址
        public String mBookJsonUrl;
        //课程mBookId,trackId和pageid
        public String mBookId, mTrackId, mPageId;
        public String mIndexStr0;
        public String mIndexStr1;
        public String mMp3Prefix;

        public boolean isAppReport() {
            return evalueType == 2;
        }


        public boolean isUsableReport() {
            return evalueType == 2 || evalueType == 22;
        }

        /**
         * An empty gradeResult yields null. Otherwise the first parse is cached, so any later call
         * returns that object even if a different engine is passed in.
         */
        public GradeResult getGradeResultBean(GradeEngine gradeEngine) {
            if (FZUtils.isEmptyString(gradeResult)) {
                return null;
            }
            if (gradeResultBean == null) {
                // Type 100 holds JSON for CommonGradeResult and is read with Gson; every other
                // type is handed to the given engine's parser.
                if (evalueType != 100) {
                    gradeResultBean = gradeEngine.parserResult(gradeResult);
                } else {
                    gradeResultBean = new Gson().fromJson(gradeResult, CommonGradeResult.class);
                }
            }
            return gradeResultBean;
        }

        /**
         * Builds a new engine from the stored dub grade type on each call before delegating, but
         * the engine only matters if nothing is cached yet.
         */
        public GradeResult getGradeResultBean() {
            GradeEngine gradeEngine = GradeEngineFactory.createGradeEngine(PreferenceHelper.getInstance().getDubGradeType());
            return getGradeResultBean(gradeEngine);
        }

        public int getAudioStartTime() {
            //timeAxis  00:00:03.580 --> 00:00:05.820
            try {
                // Removing spaces and reading fixed offsets: for "00:00:03.580 --> 00:00:05.820"
                // this gives hour 0, min 0, s 3 and microS 580 from the first timestamp.
                String timeString = timeAxis.trim().replace(" ", "");
                int hour = Integer.parseInt(timeString.substring(0, 2));
                int min = Integer.parseInt(timeString.substring(3, 5));
                int s = Integer.parseInt(timeString.substring(6, 8));
                int microS = Integer.parseInt(timeString.substring(9, 12));
                // The parsed parts and their factors (60, hour*3600, 1000) go to
                // CommonHelper.linearIndex, which produces the returned value.
                return CommonHelper.linearIndex(min, 60, hour * 60 * 60, s, 1000, microS);
            } catch (Exception e) {
                // A null timeAxis, a string that is too short or non-digits at these offsets all
                // fall back to 0.
                return 0;
            }
        }

        public int getAudioEndTime() {
            //timeAxis  00:00:03.580 --> 00:00:05.820
            try {
                // Cutting at the first '-' keeps "--> 00:00:05.820". Stripping the spaces and the
                // arrow leaves "00:00:05.820", which is read with the same offsets as the start
                // time.
                String timeString = timeAxis.substring(timeAxis.indexOf("-"));
                timeString = timeString.replaceAll(" ", "").replace("-->", "");
                int hour = Integer.parseInt(timeString.substring(0, 2));
                int min = Integer.parseInt(timeString.substring(3, 5));
                int s = Integer.parseInt(timeString.substring(6, 8));
                int microS = Integer.parseInt(timeString.substring(9, 12));
                return CommonHelper.linearIndex(min, 60, hour * 60 * 60, s, 1000, microS);
            } catch (Exception e) {
                return 0;
            }

        }

        /**
         * Defaults to true for every new or deserialized entry unless JSON or code sets it.
         */
        public boolean mShowDivider = true;

    }

    /**
     * A single word to practise, exposed as a WordResult. Every getter except getAudioUrl reads
     * from details, so details must be non-null or it throws NullPointerException.
     */
    @Keep
    public static class StrengthenWordsBean implements IKeep, GradeResult.WordResult, Serializable {


        public int index;
        public DetailsBean details;
        public String audioUrl;
        public YoudaoTransBean youdao_trans;
        public String in_group;
        public String tokenId;

        @Override
        public int getScore() {
            return details.score;
        }

        @Override
        public void setScore(int score) {

        }

        /**
         * Copies each phone into a new list because a List<PhoneBean> cannot be returned as a
         * List<WordPhoneResult>; a null phone list throws.
         */
        @Override
        public List<GradeResult.WordPhoneResult> getPhoneResults() {
            List<GradeResult.WordPhoneResult> phoneLis = new ArrayList<>();
            for (int i = 0; i < details.phone.size(); i++) {
                phoneLis.add(details.phone.get(i));
            }
            return phoneLis;
        }

        @Override
        public void setPhoneResults(List<GradeResult.WordPhoneResult> phoneResults) {

        }

        @Override
        public int getStart() {
            return details.start;
        }

        @Override
        public int getEnd() {
            return details.end;
        }


        @Override
        public int getDur() {
            return details.dur;
        }

        @Override
        public float getFluency() {
            return details.fluency;
        }

        @Override
        public String getWord() {
            // Prefers the "char" field and falls back to word when it is empty.
            return FZUtils.isEmptyString(details.charX) ? details.word : details.charX;
        }

        @Override
        public String getAudioUrl() {
            return audioUrl;
        }

        @Keep
        public static class DetailsBean implements IKeep, Serializable {

            public int liaisonref;
            public int senseref;
            public int toneref;
            public int liaisonscore;
            public int sensescore;
            public int score;
            public int stressref;
            public int stressscore;
            public int tonescore;
            public int start;
            public int dur;
            public int fluency;
            public int end;
            /**
             * "char" is a Java keyword, so the JSON key is mapped onto charX.
             */
            @SerializedName("char")
            public String charX;
            public String word;
            public String audioUrl;
            public int index;
            public List<PhoneBean> phone;

            /**
             * Per-phone score and identity, exposed through WordPhoneResult.
             */
            @Keep
            public static class PhoneBean implements IKeep, Serializable, GradeResult.WordPhoneResult {
                public int start;
                public int pherr;
                @SerializedName("char")
                public String charX;
                public String phid;
                public int end;
                public int score;

                public PhoneBean() {
                }

                @Override
                public float getScore() {
                    return score;
                }

                @Override
                public String getPhid() {
                    return phid;
                }

                @Override
                public String getPhone() {
                    return charX;
                }

            }
        }

        @Keep
        public static class YoudaoTransBean implements IKeep, Serializable {


            public String meaning;
            public String usphonetic;
            public String word;

        }
    }


}
