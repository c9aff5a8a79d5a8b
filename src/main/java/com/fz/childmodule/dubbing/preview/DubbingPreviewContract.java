/*
 * Pairs a Presenter that publishes, saves and submits a finished dubbing with a View that plays it
 * back and shows progress and results.
 */
package com.fz.childmodule.dubbing.preview;

import com.fz.childmodule.dubbing.dub.model.DubbingPublishResult;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract for the preview of a finished dubbing: playing it back, saving it as a draft,
 * publishing it (with the upload progress and the punch/sign result) and, for class tasks,
 * submitting the practice.
 */
public interface DubbingPreviewContract {

    interface Presenter extends FZIBasePresenter {
        DubbingPreview getDubPreview();
        boolean hasTask();
        void setUser(User user);
        void updateUser(User user);
        void saveWork();
        void saveToLocal();
        boolean isSaveLocalHidden();
        boolean isScoringEnabled();
        boolean isScoreFree();
        void publish();
        DubbingPublishResult getPublishResult();
        DubbingPublishResult getSignInfo();
        void onPublishDone();
        void deleteDraft();
        void checkAllComplete();
        void submitPractice();
    }

    /**
     * Besides the show calls, the view answers four playback queries (position, duration, progress
     * and rate), and these are how the presenter learns the player's state.
     */
    interface View extends FZIBaseView<Presenter> {
        void showPreview(DubbingPreview preview);
        void bindPreview(DubbingPreview preview);
        int getCurrentPosition();
        int getPlayDuration();
        float getPlayProgress();
        float getPlayRate();
        void onUploadStart();
        void showLoading();
        /**
         * Upload progress is passed as a plain int, in both this call and setUploadProgress.
         */
        void updateUploadProgress(int progress);
        void setUploadProgress(int progress);
        void dismissProgress();
        void hideLoading();
        void showUploadFailDialog();
        void showPublishFailed();
        void showPunchFailed();
        void onPublishSuccess(DubbingPreview preview);
        void showPunchResult(DubbingPreview preview);
        void onSubmitSuccess(boolean needChange);
        void showAllComplete(boolean allComplete);
        void onSaveSuccess();
        void onSavedSuccess();
        void enableFeedClick();
    }
}
