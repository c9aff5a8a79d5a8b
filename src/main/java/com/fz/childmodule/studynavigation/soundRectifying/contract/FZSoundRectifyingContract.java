/*
 * Defines the contract between the sound-rectifying presenter and its view, plus twelve integer
 * error codes numbered 0 to 11 and a record delay constant. The presenter side handles recording,
 * playback, scoring and explanation lookup. The view side supplies network state, context and
 * position data, and shows waveforms, results and errors.
 */
package com.fz.childmodule.studynavigation.soundRectifying.contract;

import android.content.Context;

import com.fz.childmodule.studynavigation.soundRectifying.model.bean.FZPhoneticExplains;
import com.fz.childmodule.studynavigation.soundRectifying.model.bean.FZSoundRecLeftBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.HashMap;

public interface FZSoundRectifyingContract {

    int ERROR_NO_COURSE = 0;
    int ERROR_GET_COURSE_FAIL = 1;
    int ERROR_MKDIR_FAIL = 2;
    int ERROR_MERGE_FAIL = 3;
    int ERROR_SRT_FAIL = 4;
    int ERROR_DECODE_MP3 = 5;
    int ERROR_NO_DUB = 6;
    int ERROR_ALBUM = 7;
    int ERROR_ENGINE_START = 8;
    int ERROR_NO_NETWORK = 9;
    int ERROR_DOWN_FAIL = 10;
    int ERROR_COOPERATION = 11;

    int RECORD_DELAY = 100;


    /**
     * Presenter methods are called by the view. The String type arguments of the record and
     * playback methods are passed through unchanged.
     */
    interface Presenter extends FZIBasePresenter {

        int getUnder60Time();

        String getTrackPhase();

        //获取第一个发音讲解
        void getFirstExplain(String content, boolean isNeedShowWave);

        String getScoreTime();

        void recodThenMix(String type, int easeGradePosition);

        void playRecod(String type);

        void stopRecod(boolean isSroceLevelChanged);
    }

    /**
     * The view is typed to this contract's Presenter, so a view implementation can only be paired
     * with a matching presenter.
     */
    interface View extends FZIBaseView<FZSoundRectifyingContract.Presenter> {

        boolean isNetworkAvailable();

        void showFinished(FZSoundRecLeftBean mFZSoundRecLeftBean);

        //显示自己的波动
        void showDubWave(double per);

        String getPhone();

        /**
         * Delivers the fetched explanation along with a String-keyed map of left-side beans.
         */
        void getPhoneticExplainS(FZPhoneticExplains mPhonectic, HashMap<String, FZSoundRecLeftBean> against);

        void showResult(FZSoundRecLeftBean mFZSoundRecLeftBean, boolean isNeedReTry, String folderPath);

        /**
         * Takes an int so that any of the ERROR_ constants above can be passed in directly.
         */
        void showError(int errorId);

        Context getContext();

        String getChatCount();

        int getFirstPosition();

        void showGradeFail();
    }
}
