/*
 * Exposure-tracked item holding one slice of audio beans for a top-ranking list; the title
 * argument is not stored.
 */
package com.fz.module.main.homepages.newFm.model;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FZTopRankFmItemWrapper extends OnItemExposeListener.BaseExposeItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FZNewFmAudio.AudioBean> audioList;

    public FZTopRankFmItemWrapper(List<FZNewFmAudio.AudioBean> audioList, String title) {
        this.audioList = audioList;
    }
}
