/*
 * Exposure-tracked top-ranking block: a title, the full audio list, and a list of item wrappers
 * that the constructor does not fill.
 */
package com.fz.module.main.homepages.newFm.model;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class FZTopRankFmWrapper extends OnItemExposeListener.BaseExposeItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty so callers can add item wrappers without a null check.
     */
    public List<FZTopRankFmItemWrapper> itemWrappers = new ArrayList<>();
    public List<FZNewFmAudio.AudioBean> audioList;
    public String title;

    public FZTopRankFmWrapper(List<FZNewFmAudio.AudioBean> audioList, String title) {
        this.audioList = audioList;
        this.title = title;
    }
}
