/*
 * Player listener that stops playback once every collected track has completed or as soon as any
 * track fails; start, seek and progress events are ignored.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;

public class FZPreviewReadContentFragment$3 implements FZCollationIJKPlayer.CollationIJKPlayerListener {
    public FZPreviewReadContentFragment$3(FZPreviewReadContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTrackStart(FZMaterialJsonData.BookBean.PageBean.TrackBean url) {

    }

    @Override
    public void onComplete(FZMaterialJsonData.BookBean.PageBean.TrackBean url) {
        // Counts completions on the fragment; with three collected tracks the third onComplete
        // makes the count 3, which meets the size and resets the player.
        fragment.playedCount++;
        if (fragment.playedCount >= fragment.selectedTracks.size()) {
            FZCollationIJKPlayer.getInstance().reset();
        }
    }

    @Override
    public void onSeekComplete(FZMaterialJsonData.BookBean.PageBean.TrackBean url) {

    }

    @Override
    public void onProgress(FZMaterialJsonData.BookBean.PageBean.TrackBean url) {

    }

    @Override
    public void onError(FZMaterialJsonData.BookBean.PageBean.TrackBean url) {
        // Resets on any error without adding to the completion count.
        FZCollationIJKPlayer.getInstance().reset();
    }

    public final FZPreviewReadContentFragment fragment;
}
