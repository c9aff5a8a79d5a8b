/*
 * Holds one scoring response and converts it into a SentEvalResultModel. The overall, pron and
 * integrity scores of the nested result are copied across. Each detail entry becomes a word record
 * whose only score is its pronunciation, in the same order as the details.
 */
package com.garrora.ailab.speech.result;

import java.util.ArrayList;

public class XSEvalResultModel {
    public String dtLastResponse;
    public String tokenId;
    public String applicationId;
    public XSResult result;
    public String audioUrl;

    public String recordId = "";


    /**
     * Version, locale and a zero fluency are set even when there is no result. A null result or a
     * null details list gives an empty but non-null words list, and the three scores keep whatever
     * the new model starts with.
     */
    public SentEvalResultModel changeToStandardResult() {
        SentEvalResultModel mEvalResult = new SentEvalResultModel();

        mEvalResult.version = "1.2.0";
        mEvalResult.locale = "en";
        mEvalResult.fluency = 0;
        if (result != null) {
            mEvalResult.overall = result.overall;
            mEvalResult.pronunciation = result.pron;
            mEvalResult.integrity = result.integrity;
        }

        mEvalResult.words = new ArrayList<ScoresModel>();
        if (result != null && result.details != null) {
            for (XSScoresModel mWord : result.details) {

                ScoresModel mSentSingleResult = new ScoresModel();
                mSentSingleResult.word = mWord.word;
                ScoreModel mSentScores = new ScoreModel();
                mSentScores.pronunciation = mWord.score;
                mSentSingleResult.scores = mSentScores;

                if (mWord != null && mWord.phone != null) {
                    // phone is copied only when present; otherwise the word record keeps whatever
                    // ScoresModel starts with.
                    mSentSingleResult.phone = mWord.phone;
                }
                mEvalResult.words.add(mSentSingleResult);
            }
        }
        return mEvalResult;
    }
}
