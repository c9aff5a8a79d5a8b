package com.fz.childmodule.dubbing.nwords.videoSubtitle;

import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import java.util.List;
import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataContract;

/**
 * Contract VideoSubtitleContract: its pieces (files) VideoSubtitleContract$OnDownloadListener, VideoSubtitleContract$Presenter, VideoSubtitleContract$View folded in as nested types; those files stay out of the build.
 */
public interface VideoSubtitleContract {
    interface OnDownloadListener {
        /**
         * Success is the only callback this listener declares.
         */
        void onSuccess(List<DubbingSrt> subtitles);
    }

    interface Presenter extends FZListDataContract.Presenter<VideoSubtitle> {
        /**
         * 加载字幕
         */
        void loadSubtitles(String unit_id);

        /**
         * The result comes back through listener, not through VideoSubtitleContract.View.
         */
        void downloadSubtitles(String studyTypeId, String courseId, VideoSubtitleContract.OnDownloadListener listener);
    }

    interface View extends FZListDataContract.View<VideoSubtitleContract.Presenter> {
        /**
         * Each call replaces any header row the fragment added for an earlier head.
         */
        void showHead(VideoSubtitleHead head);

        void onLoadComplete();
    }
}
