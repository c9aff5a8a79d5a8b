package com.fz.lib.lib_grade;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The grade result that the engines' parsers fill in.
 */
public class GradeResultImpl implements GradeResult, IKeep, Serializable {

    public int totalScore;
    public int accuracyScore;
    public int fluencyScore;
    public int integrityScore;
    public int rhythmScore;
    public String text;
    public String tokenId;
    public String audioUrl;
    public String originalResult;
    public List<WordResult> wordResultList;
    public List<PhoneResult> phoneResults;

    @Override
    public int getTotalScore() {
        return totalScore;
    }

    @Override
    public int getAccuracyScore() {
        return accuracyScore;
    }

    @Override
    public int getFluencyScore() {
        return fluencyScore;
    }

    @Override
    public int getIntegrityScore() {
        return integrityScore;
    }

    @Override
    public int getRhythmScore() {
        return rhythmScore;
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
    public String getAudioUrl() {
        return audioUrl;
    }

    @Override
    public String getOriginalResult() {
        return originalResult;
    }

    @Override
    public List<WordResult> getWordResultList() {
        return wordResultList;
    }

    @Override
    public List<PhoneResult> getPhoneResults() {
        return phoneResults;
    }

    @Override
    public void setTotalScore(int total) {
        this.totalScore = total;
    }

    @Override
    public void setAccuracyScore(int accuracy) {
        this.accuracyScore = accuracy;
    }

    @Override
    public void setFluencyScore(int fluency) {
        this.fluencyScore = fluency;
    }

    @Override
    public void setIntegrityScore(int integrity) {
        this.integrityScore = integrity;
    }

    @Override
    public void setRhythmScore(int rhythm) {
        this.rhythmScore = rhythm;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    @Override
    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @Override
    public void setOriginalResult(String originalResult) {
        this.originalResult = originalResult;
    }

    @Override
    public void setWordResultList(List<WordResult> wordResultList) {
        this.wordResultList = wordResultList;
    }

    @Override
    public void setPhoneResults(List<PhoneResult> phoneResults) {
        this.phoneResults = phoneResults;
    }

    /** One graded word. */
    public static class Word implements WordResult, IKeep, Serializable {

        public String word;
        public String audioUrl;
        public int score;
        public int start;
        public int end;
        public int dur;
        public float fluency;
        public List<WordPhoneResult> phoneResults;

        public Word() {
        }

        public Word(String word, String audioUrl, int score, int start, int end, int dur, float fluency,
                    List<? extends WordPhoneResult> phoneResults) {
            this.word = word;
            this.audioUrl = audioUrl;
            this.score = score;
            this.start = start;
            this.end = end;
            this.dur = dur;
            this.fluency = fluency;
            if (phoneResults != null) {
                this.phoneResults = new ArrayList<>(phoneResults);
            }
        }

        @Override
        public String getWord() {
            return word;
        }

        @Override
        public int getScore() {
            return score;
        }

        @Override
        public void setScore(int score) {
            this.score = score;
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

        @Override
        public float getFluency() {
            return fluency;
        }

        @Override
        public String getAudioUrl() {
            return audioUrl;
        }

        @Override
        public List<WordPhoneResult> getPhoneResults() {
            return phoneResults;
        }

        @Override
        public void setPhoneResults(List<WordPhoneResult> phoneResults) {
            this.phoneResults = phoneResults;
        }
    }

    /** One graded phone inside a word. */
    public static class WordPhone implements WordPhoneResult, IKeep, Serializable {

        public String phone;
        public float score;
        public String phid;

        public WordPhone() {
        }

        public WordPhone(String phone, float score, String phid) {
            this.phone = phone;
            this.score = score;
            this.phid = phid;
        }

        @Override
        public String getPhid() {
            return phid;
        }

        @Override
        public String getPhone() {
            return phone;
        }

        @Override
        public float getScore() {
            return score;
        }
    }

    /** One phone's score over the whole text and how often it occurred. */
    public static class Phone implements PhoneResult, IKeep, Serializable {

        public String phone;
        public float score;
        public int count;

        @Override
        public String getPhone() {
            return phone;
        }

        @Override
        public float getScore() {
            return score;
        }

        @Override
        public int getCount() {
            return count;
        }
    }
}
