package com.fz.childmodule.dubbing.preview;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract for playing back a finished dubbing as a preview.
 */
public interface DubbingPreviewContract {

    interface Presenter extends FZIBasePresenter {
        void loadPreview();
        void playPreview();
        void pausePreview();
        DubbingPreview getPreview();
        void release();
    }

    /**
     * The view reports its playback position and scale back to the presenter.
     */
    interface View extends FZIBaseView<Presenter> {
        void showLoading();
        void showPreview(DubbingPreview preview);
        void showMessage(String message);
        void setPlaying(boolean isPlaying);
        int getCurrentPosition();
        void updatePreview(DubbingPreview preview);
        float getScale();
    }
}
