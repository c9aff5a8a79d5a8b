package com.fz.lib.lib_grade;

import java.util.List;

/**
 * A scoring engine's result for one recording: the scores, the graded text, the per-word and
 * per-phone results, the engine's token and the uploaded audio, and the engine's original answer.
 */
public interface GradeResult {

    int getTotalScore();

    int getAccuracyScore();

    int getFluencyScore();

    int getIntegrityScore();

    int getRhythmScore();

    String getText();

    String getTokenId();

    String getAudioUrl();

    /** The engine's answer as it came, kept so the result can be parsed again. */
    String getOriginalResult();

    List<WordResult> getWordResultList();

    /** Scores of the phones in the whole text, where the engine gives them; may be null. */
    List<PhoneResult> getPhoneResults();

    void setTotalScore(int total);

    void setAccuracyScore(int accuracy);

    void setFluencyScore(int fluency);

    void setIntegrityScore(int integrity);

    void setRhythmScore(int rhythm);

    void setText(String text);

    void setTokenId(String tokenId);

    void setAudioUrl(String audioUrl);

    void setOriginalResult(String originalResult);

    void setWordResultList(List<WordResult> wordResultList);

    void setPhoneResults(List<PhoneResult> phoneResults);

    /** One graded word; start, end and duration are in milliseconds. */
    interface WordResult {

        String getWord();

        int getScore();

        void setScore(int score);

        int getStart();

        int getEnd();

        int getDur();

        float getFluency();

        String getAudioUrl();

        List<WordPhoneResult> getPhoneResults();

        void setPhoneResults(List<WordPhoneResult> phoneResults);
    }

    /** One graded phone inside a word. */
    interface WordPhoneResult {

        String getPhid();

        String getPhone();

        float getScore();
    }

    /** One phone's score over the whole text and how often it occurred. */
    interface PhoneResult {

        String getPhone();

        float getScore();

        int getCount();
    }
}
