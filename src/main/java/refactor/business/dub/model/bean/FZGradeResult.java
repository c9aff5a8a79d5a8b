/*
 * Carries one speech-evaluation result and exposes it through the DubScore interface. The word
 * list is kept as Word objects and adapted to DubScore.WordScore each time it is read. The setters
 * for total, integrity, accuracy, fluency and rhythm write their fields. setWordResultList and
 * setText leave the object unchanged, so word scores and text come only from the public fields.
 */
package refactor.business.dub.model.bean;

import com.welvonor.dubgrade.DubScore;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * 评测数据响应
 */
public class FZGradeResult implements DubScore,FZBean{

    public int totalScore;

    public int integrityScore;//完整度

    public int accuracyScore;//准确度

    public int fluencyScore;//流利度

    public int rhythmScore;//韵律度

    public String text;//测评的文本

    public List<Word> wordResultList;//每个单词的评分


    @Override
    public List<WordScore> getWordResultList() {
        // Returns null, not an empty list, when wordResultList is null; an empty wordResultList
        // gives an empty list.
        List<DubScore.WordScore> wordScoreList = null;
        if (wordResultList != null) {
            wordScoreList = new ArrayList<>();
            // Builds a new list of anonymous wrappers on every call. Each wrapper asks its Word
            // for the word and score only when called, so later edits to a Word show through, but
            // changes to the returned list never reach wordResultList.
            for (final Word word : wordResultList) {
                wordScoreList.add(new DubScore.WordScore() {
                    @Override
                    public String getWord() {
                        return word.getWord();
                    }

                    @Override
                    public int getScore() {
                        return word.getScore() ;
                    }
                });
            }
        }
        return wordScoreList;
    }

    @Override
    public void setWordResultList(List<DubScore.WordScore> wordScores) {
        //do nothing.
    }

    @Override
    public int getTotalScore() {
        return totalScore;
    }

    @Override
    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    @Override
    public int getIntegrityScore() {
        return integrityScore;
    }

    @Override
    public void setIntegrityScore(int integrityScore) {
        this.integrityScore = integrityScore;
    }

    @Override
    public int getAccuracyScore() {
        return accuracyScore;
    }

    @Override
    public void setAccuracyScore(int accuracyScore) {
        this.accuracyScore = accuracyScore;
    }

    @Override
    public int getFluencyScore() {
        return fluencyScore;
    }

    @Override
    public void setFluencyScore(int fluencyScore) {
        this.fluencyScore = fluencyScore;
    }

    @Override
    public int getRhythmScore() {
        return rhythmScore;
    }

    public void setRhythmScore(int rhythmScore) {
        this.rhythmScore = rhythmScore;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        //do nothing.
    }


    public static class Word implements DubScore.WordScore, FZBean {
        public String word;
        public int score;

        @Override
        public String getWord() {
            return word;
        }

        @Override
        public int getScore() {
            return score;
        }

        @Override
        public String toString() {
            // Prints as word, equals sign, score, for example "apple = 80".
            return word + " = " + score;
        }
    }
}
