/*
 * Holds the options a grading run starts with, as final fields that are filled only from the
 * nested Builder. The Builder's constructor first seeds the defaults: rank 100, precision and rate
 * scale 1.0, score coefficient 2, the default threshold, phoneme and syllable detection on, phone
 * output on, the other switches off, and a DefaultPhonemeParser. Callers then override values
 * through the chained setters, or by assigning the public Builder fields directly. create() copies
 * the builder's values into a new config. The public no-argument constructor gives the same result
 * as new Builder().create().
 */
package com.fz.lib.lib_grade;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.fz.lib.lib_grade.parser.DefaultPhonemeParser;
import com.fz.lib.lib_grade.parser.IPhonemeParser;

public class GradeStartConfig {
    /**
     * Values for typeThres; setTypeThres stores any int without checking it against these
     * constants.
     */
    public static final int TYPETHRES_DEFAULT = -1;             //使用默认阈值进行打分
    public static final int TYPETHRES_STRICT = 1;               //严格
    public static final int TYPETHRES_EASY = 2;                 //宽松
    public static final int TYPETHRES_STRICT_VERY = 3;          //非常严格
    public static final int TYPETHRES_EASY_VERY = 4;            //非常宽松

    /**
     * extraJson and phones stay null unless set, because the Builder constructor never assigns
     * them.
     */
    public final String extraJson;
    public final IPhonemeParser phonemeParser;

    public final String phones;
    public final int rank;
    public final float precision;
    @Deprecated
    public final float rateScale;

    public final int typeThres;
    public final int scoreCoeff;
    public final boolean isOpenPhdet;
    public final boolean isOpenSyldet;
    public final boolean isOpenSyllable;
    public final boolean isOpenSymbol;
    public final boolean isOpenOutputPhones;
    public final boolean isOpenFeedBack;
    public final boolean isChiYinPhonics;
    /**
     * index defaults to 0 and isKid to false, since the Builder leaves both at Java's defaults.
     */
    public final int index;
    public final boolean isKid;

    /**
     * Builds from a fresh Builder, so every field holds the Builder's default value.
     */
    public GradeStartConfig() {
        this(new Builder());
    }

    /**
     * The copy is field by field, so the phonemeParser object is shared with the builder and with
     * any other config created from that builder.
     */
    private GradeStartConfig(Builder builder) {
        this.extraJson = builder.extraJson;
        this.phones = builder.phones;
        this.rank = builder.rank;
        this.precision = builder.precision;
        this.rateScale = builder.rateScale;
        this.typeThres = builder.typeThres;

        this.isOpenSymbol = builder.isOpenSymbol;
        this.isOpenPhdet = builder.isOpenPhdet;
        this.isOpenSyllable = builder.isOpenSyllable;
        this.isOpenSyldet = builder.isOpenSyldet;
        this.isOpenOutputPhones = builder.isOpenOutputPhones;
        this.isChiYinPhonics = builder.isChiYinPhonics;
        this.index = builder.index;
        this.isKid = builder.isKid;
        this.scoreCoeff = builder.scoreCoeff;
        this.phonemeParser = builder.phonemeParser;
        this.isOpenFeedBack = builder.isOpenFeedBack;
    }

    /**
     * A builder can be reused: each create() call takes a snapshot of the current values, and
     * later setter calls do not change configs that were already created.
     */
    public static final class Builder {
        public String extraJson;
        public String phones;
        public IPhonemeParser phonemeParser;
        public boolean isChiYinCustomPhonics;//是否汉语拼音自定义扩展点读

        public int rank;
        public float precision;
        public float rateScale;
        public int scoreCoeff;
        public int index;
        public boolean isKid;

        public int typeThres;
        public boolean isOpenSymbol;
        public boolean isOpenPhdet;
        public boolean isOpenSyllable;
        public boolean isOpenSyldet;
        public boolean isOpenOutputPhones;
        public boolean isChiYinPhonics;
        public boolean isOpenFeedBack;

        public Builder() {
            // Each setter writes only its own field, so the order of these default calls does not
            // affect the result.
            setRank(100);
            setPhonemParser(new DefaultPhonemeParser());
            setRateScale(1.0f);
            setTypeThres(GradeStartConfig.TYPETHRES_DEFAULT);
            setPrecision(1.0f);
            setScoreCoeff(2);
            setOpenPhdet(true);
            setOpenSyldet(true);
            setOpenSyllable(false);
            setOpenSymbol(false);
            setOpenOutputPhones(true);
            setChiYinPhonics(false);
            setOpenFeedBack(false);
        }

        /**
         * A builder with no setter calls gives the same config as the public no-argument
         * constructor.
         */
        public GradeStartConfig create() {
            return new GradeStartConfig(this);
        }

        public Builder setExtraJson(String extraJson) {
            this.extraJson = extraJson;
            return this;
        }

        public Builder setPhones(String phones) {
            this.phones = phones;
            return this;
        }

        public Builder setRank(int rank) {
            this.rank = rank;
            return this;
        }

        @Deprecated
        public Builder setRateScale(float rateScale) {
            this.rateScale = rateScale;
            return this;
        }

        public Builder setTypeThres(int typeThres) {
            this.typeThres = typeThres;
            return this;
        }

        public Builder setPrecision(float precision) {
            this.precision = precision;
            return this;
        }

        public Builder setOpenSymbol(boolean isOpenSymbol) {
            this.isOpenSymbol = isOpenSymbol;
            return this;
        }

        /**
         * 1-4的数字
         */
        public Builder setScoreCoeff(@IntRange(from = 1, to = 4) int scoreCoeff) {
            this.scoreCoeff = scoreCoeff;
            return this;
        }

        public Builder setOpenPhdet(boolean openPhdet) {
            isOpenPhdet = openPhdet;
            return this;
        }

        public Builder setOpenSyldet(boolean openSyldet) {
            isOpenSyldet = openSyldet;
            return this;
        }

        public Builder setOpenSyllable(boolean openSyllable) {
            isOpenSyllable = openSyllable;
            return this;
        }

        public Builder setOpenOutputPhones(boolean openOutputPhones) {
            isOpenOutputPhones = openOutputPhones;
            return this;
        }

        public Builder setChiYinPhonics(boolean chiYinPhonics) {
            isChiYinPhonics = chiYinPhonics;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setIsKid(boolean isKid) {
            this.isKid = isKid;
            return this;
        }

        /**
         * 定制音素解析器
         */
        public Builder setPhonemParser(@NonNull IPhonemeParser phonemParser) {
            this.phonemeParser = phonemParser;
            return this;
        }

        public Builder setOpenFeedBack(boolean openFeedBack) {
            this.isOpenFeedBack = openFeedBack;
            return this;
        }
    }

}
