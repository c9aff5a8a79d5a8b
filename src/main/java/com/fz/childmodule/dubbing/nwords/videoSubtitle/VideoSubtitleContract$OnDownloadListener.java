/*
 * Receives the downloaded subtitle list on success; it declares no failure callback.
 */
package com.fz.childmodule.dubbing.nwords.videoSubtitle;

import com.fz.childmodule.dubbing.dub.model.DubbingSrt;

import java.util.List;

public interface VideoSubtitleContract$OnDownloadListener {
    void onSuccess(List<DubbingSrt> subtitles);
}
