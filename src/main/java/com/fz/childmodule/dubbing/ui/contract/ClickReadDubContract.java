package com.fz.childmodule.dubbing.ui.contract;

import android.content.Context;

import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.lib.childbase.FZListDataContract;
import com.fz.lib.lib_grade.GradeResult;

/**
 * Contract for the click-read dubbing list, where each item is a track that can be played and
 * recorded.
 */
public interface ClickReadDubContract {
    interface View extends FZListDataContract.View<Presenter> {
        void hideLoading();
        void setRecording(boolean isRecording);
        void notifyItemChanged(int position);
        void showGrade(int score, GradeResult result);
        void showMessage(String text);
        void showEmpty();
        @Override
        Context getContext();

        void showRetry();

        void hideRetry();

        void hideLoadingMore();
    }

    interface Presenter extends FZListDataContract.Presenter<ClickReadExtra.TrackDetailsItem> {
        void playItem(int position);
        /**
         * Playback is gated per item, so an item may be shown but not playable.
         */
        boolean canPlay(int position);
        boolean isItemCompleted(int position);
        boolean isItemRecorded(int position);
        void loadData();
    }
}
