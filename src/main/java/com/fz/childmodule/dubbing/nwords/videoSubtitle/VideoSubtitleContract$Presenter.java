/*
 * List presenter for VideoSubtitle items that also loads subtitles by unit id and downloads them,
 * reporting through OnDownloadListener.
 */
package com.fz.childmodule.dubbing.nwords.videoSubtitle;

import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataContract$Presenter;

public interface VideoSubtitleContract$Presenter extends FZListDataContract$Presenter<VideoSubtitle> {
    /**
     * 加载字幕
     */
    void loadSubtitles(String unit_id);

    void downloadSubtitles(String studyTypeId, String courseId, VideoSubtitleContract$OnDownloadListener listener);
}
