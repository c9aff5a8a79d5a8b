package com.fz.childmodule.dubbing.newFm.pages.audioDetail;

import com.fz.childmodule.dubbing.newFm.model.bean.FZFmAudioHeader;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.childmodule.dubbing.newFm.pages.FmSrtLanguage;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FmAudioSrtVH;
import com.fz.lib.childbase.FZIBasePresenter;
import java.util.List;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract FZFmCourseAudioDetailContract: its pieces (files) FZFmCourseAudioDetailContract$Presenter, FZFmCourseAudioDetailContract$View folded in as nested types; those files stay out of the build.
 */
public interface FZFmCourseAudioDetailContract {
    /**
     * Presenter side of the audio detail screen: exposes the current course, track and subtitle state
     * and takes playback and UI commands.
     */
    interface Presenter extends FZIBasePresenter {
        FZFmAudioHeader getAudioHeader();

        String getAlbumPic();

        FZFmCourseContent getCurrentContent();

        /**
         * Index into getContents() for the item now playing.
         */
        int getCurrentPosition();

        FZFmCourseDetail getCourseDetail();

        List<FZFmCourseContent> getContents();

        FmSrtLanguage getSrtLanguage();

        List<FmAudioSrtVH.FmAudioSrt> getSrtList();

        void onBackPressed();

        void playNext();

        void playPrevious();

        void refreshContent();

        /**
         * Position is a playback offset, not a list index.
         */
        void seekTo(int position);

        /**
         * Only records the playing flag; togglePlay flips it.
         */
        void setPlaying(boolean playing);

        void switchLanguage();

        void togglePlay();

        boolean isSubscribed();

        boolean isCollected();

        boolean isPlaying();
    }

    /**
     * View side of the audio detail screen, driven by the presenter.
     */
    interface View extends FZIBaseView<FZFmCourseAudioDetailContract.Presenter> {
        /** Shows or folds away the list of the course's audios. */
        void showAudioList(boolean show);

        void setCollectVisible(boolean visible);

        void hideContent();

        void setSubscribeVisible(boolean visible);

        /**
         * Both values are in the same playback unit and feed the seek bar.
         */
        void showPlayProgress(int progress, int total);

        void setBuyVisible(boolean visible);

        void setPlayVisible(boolean visible);

        /**
         * Refreshes an already shown detail, while showCourseDetail performs the first display.
         */
        void updateCourseDetail(FZFmCourseDetail courseDetail);

        void showLoading();

        void showError();

        void showCourseDetail(FZFmCourseDetail courseDetail);
    }
}
