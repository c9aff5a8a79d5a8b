/*
 * Holds one speech-scoring result in a single serializable form: overall, accuracy, fluency and
 * integrity scores, an audio URL, text, a token id, a supplier number and per-word details with
 * per-phone scores. Results travel as a string made of "common:" followed by the Gson JSON of the
 * object. getOriginalResult builds that string and change(String) parses it back.
 * change(GradeResult, int) builds the same form from any other GradeResult, converting its word
 * and phone lists into the nested Detail and Phone classes. Those classes implement WordResult and
 * WordPhoneResult, so the lists can be handed back through the GradeResult getters. Several
 * methods first pass through the Robust PatchProxy hook, which can supply a replacement result.
 */
package com.fz.lib.lib_grade;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonGradeResult extends StringGradeResult implements IKeep {
    /**
     * Prefix that marks a serialized string as this format; change(String) accepts only input that
     * starts with it.
     */
    public static final String HEADER = "common:";
    /**
     * Static, so Gson skips it when serializing; PatchProxy consults it to decide whether a patch
     * handles a call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int accuracy;
    public String audioUrl;
    public int fluency;
    public int integrity;
    public int overall;
    /**
     * Number of the channel that produced the score, copied in by change(GradeResult, int); no
     * getter in this class exposes it.
     */
    public int supplier;
    public String text;
    public String tokenId;
    /**
     * Word-level results. Gson leaves this null when the key is absent from the JSON, and
     * getWordResultList tolerates that.
     */
    public List<Detail> details;

    /**
     * Parses a string made by getOriginalResult. Input without the "common:" prefix gives null,
     * and a null input throws because startsWith is called on it. replace removes every occurrence
     * of the prefix, not only the first, before Gson reads the rest. For example,
     * "common:{\"overall\":90}" yields an object with overall 90 and every other int field 0.
     */
    @Nullable
    public static CommonGradeResult change(String result) {
        // When a patch handles this call, its result is returned at once; the same check opens the
        // other proxied methods.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 29349, new Class[]{String.class}, CommonGradeResult.class);
        if (proxyResult.isSupported) {
            return (CommonGradeResult) proxyResult.result;
        } else if (result.startsWith(HEADER)) {
            return new Gson().fromJson(result.replace(HEADER, ""), CommonGradeResult.class);
        } else {
            return null;
        }
    }

    @Override
    public int getAccuracyScore() {
        return accuracy;
    }

    @Override
    public String getAudioUrl() {
        return audioUrl;
    }

    @Override
    public int getFluencyScore() {
        return fluency;
    }

    @Override
    public int getIntegrityScore() {
        return integrity;
    }

    /**
     * Inverse of change(String): the prefix is followed by the Gson JSON of the instance fields.
     * Gson omits null fields by default, so null text, audioUrl or details do not appear in the
     * string.
     */
    @Override
    public String getOriginalResult() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29348, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return new StringBuilder(HEADER)
                .append(new Gson().toJson(this))
                .toString();
    }

    /**
     * This format carries no rhythm score, so this always returns 0 and setRhythmScore discards
     * its argument.
     */
    @Override
    public int getRhythmScore() {
        return 0;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getTokenId() {
        return tokenId;
    }

    @Override
    public int getTotalScore() {
        return overall;
    }

    /**
     * Returns a new list on each call, empty when details is null. Adding or removing items does
     * not change details, though the Detail objects are shared. addAll works because Detail
     * implements WordResult.
     */
    @Override
    public List<WordResult> getWordResultList() {
        ArrayList<WordResult> list;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29347, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        list = new ArrayList<>();
        if (details != null) {
            list.addAll(details);
        }
        return list;
    }

    /**
     * Phone data lives inside each Detail, so callers must expect null here.
     */
    @Override
    public List<PhoneResult> getPhoneResults() {
        return null;
    }

    @Override
    public void setAccuracyScore(int accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Does nothing; getOriginalResult always rebuilds the string from the fields.
     */
    @Override
    public void setOriginalResult(String originalResult) {
    }

    @Override
    public void setFluencyScore(int fluency) {
        this.fluency = fluency;
    }

    @Override
    public void setIntegrityScore(int integrity) {
        this.integrity = integrity;
    }

    /**
     * Ignored, like setWordResultList and setRhythmScore; word and phone data are set only through
     * details or change(GradeResult, int).
     */
    @Override
    public void setPhoneResults(List<PhoneResult> results) {
    }

    @Override
    public void setRhythmScore(int rhythm) {
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    /**
     * Stores into overall, the field that getTotalScore reads and that the JSON uses for the
     * total.
     */
    @Override
    public void setTotalScore(int total) {
        this.overall = total;
    }

    @Override
    public void setWordResultList(List<WordResult> wordResultList) {
    }

    /**
     * Copies the four scores, token id and audio URL from any GradeResult and tags the copy with
     * supplier; text and rhythm are not copied. A null word list gives an empty details list, and
     * a word with a null phone list gets an empty phone list, so neither is null on the result.
     */
    public static CommonGradeResult change(@NonNull GradeResult gradeResult, int supplier) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{gradeResult, supplier}, null, changeQuickRedirect, true, 29350, new Class[]{GradeResult.class, Integer.TYPE}, CommonGradeResult.class);
        if (proxyResult.isSupported) {
            return (CommonGradeResult) proxyResult.result;
        }
        CommonGradeResult result = new CommonGradeResult();
        result.overall = gradeResult.getTotalScore();
        result.accuracy = gradeResult.getAccuracyScore();
        result.integrity = gradeResult.getIntegrityScore();
        result.fluency = gradeResult.getFluencyScore();
        ArrayList<Detail> details = new ArrayList<>();
        if (gradeResult.getWordResultList() != null) {
            for (WordResult wordResult : gradeResult.getWordResultList()) {
                Detail detail = new Detail();
                detail.word = wordResult.getWord();
                detail.score = wordResult.getScore();
                detail.start = wordResult.getStart();
                detail.end = wordResult.getEnd();
                ArrayList<Phone> phones = new ArrayList<>();
                if (wordResult.getPhoneResults() != null) {
                    for (WordPhoneResult wordPhoneResult : wordResult.getPhoneResults()) {
                        Phone phone = new Phone();
                        // Truncates the float phone score toward zero, e.g. 87.9 becomes 87.
                        phone.score = (int) wordPhoneResult.getScore();
                        phone.text = wordPhoneResult.getPhone();
                        phones.add(phone);
                    }
                }
                detail.phone = phones;
                details.add(detail);
            }
        }
        result.details = details;
        result.supplier = supplier;
        result.tokenId = gradeResult.getTokenId();
        result.audioUrl = gradeResult.getAudioUrl();
        return result;
    }

    /**
     * One scored word with its time span and phone scores, in the same shape that is read from and
     * written to the JSON.
     */
    public static class Detail implements Serializable, IKeep, WordResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int end;
        public List<Phone> phone;
        public int score;
        public int start;
        public String word;

        /**
         * Length of the span, e.g. start 120 and end 480 give 360; it is negative if end is before
         * start.
         */
        @Override
        public int getDur() {
            return end - start;
        }

        @Override
        public int getEnd() {
            return end;
        }

        /**
         * Same copying pattern as getWordResultList: a fresh list on each call, empty when phone
         * is null.
         */
        @Override
        public List<WordPhoneResult> getPhoneResults() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29351, new Class[0], List.class);
            if (proxyResult.isSupported) {
                return (List) proxyResult.result;
            }
            ArrayList<WordPhoneResult> list = new ArrayList<>();
            if (phone != null) {
                list.addAll(phone);
            }
            return list;
        }

        @Override
        public int getScore() {
            return score;
        }

        @Override
        public int getStart() {
            return start;
        }

        @Override
        public String getWord() {
            return word;
        }

        /**
         * Ignored; phone is set only by change(GradeResult, int) or by Gson.
         */
        @Override
        public void setPhoneResults(List<WordPhoneResult> results) {
        }

        @Override
        public void setScore(int score) {
            this.score = score;
        }

        /**
         * Per-word audio and fluency are not in this format, so these return null and 0.
         */
        @Override
        public String getAudioUrl() {
            return null;
        }

        @Override
        public float getFluency() {
            return 0.0f;
        }
    }

    public static class Phone implements Serializable, IKeep, WordPhoneResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int score;
        /**
         * Makes the JSON key "char" map to text in both directions.
         */
        @SerializedName("char")
        public String text;

        @Override
        public String getPhid() {
            return null;
        }

        @Override
        public String getPhone() {
            return text;
        }

        /**
         * Widens the stored int score to float, so a value converted by change(GradeResult, int)
         * has already lost its fraction.
         */
        @Override
        public float getScore() {
            return score;
        }
    }
}
