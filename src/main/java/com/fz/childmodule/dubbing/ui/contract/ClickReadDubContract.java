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

        /** The row being played or recorded shows (or stops showing) its playing state. */
        void setIsPlaying(boolean playing);

        /** Pauses the begin/end cue sounds. */
        void pauseSounds();

        /** Shows the recording progress on the row being recorded. */
        void startProgress();

        void stopProgress();

        /** Redraws the rows after their data changed. */
        void updateList();

        /** The grade of the row at position has arrived (it is stored in the row's item). */
        void showGradeResult(int position, GradeResult result);

        void showGradeError(int position);

        void showWaitDialog();

        void dismissWaitDialog();

        /** The practice was submitted. */
        void onPubSuccess();

        void showShortToast(String message);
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

        /** Starts (or, while recording, stops) recording the row at position; true when it started. */
        boolean startDubbing(int position);

        /** Plays (or stops) the row's own recording; true when playback started. */
        boolean playRecord(int position);

        /** Plays the original audio of the row. */
        void playOriginal(int position);

        /** Submits the practice once every row is dubbed. */
        void submit();

        /** Whether position is the last row (the submit row follows it). */
        boolean isLastItem(int position);
    }
}
