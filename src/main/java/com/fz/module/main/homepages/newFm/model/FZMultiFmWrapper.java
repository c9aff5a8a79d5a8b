/*
 * Exposure-tracked list item that groups several audio beans under one title, with a selection
 * flag.
 */
package com.fz.module.main.homepages.newFm.model;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.List;

public class FZMultiFmWrapper extends OnItemExposeListener.BaseExposeItem {
  public String title;
  /**
   * Public and settable by callers; the constructor leaves it false.
   */
  public boolean selected;
  public List<FZNewFmAudio.AudioBean> audioList;

  public FZMultiFmWrapper(List<FZNewFmAudio.AudioBean> audioList, String title) {
    this.audioList = audioList;
    this.title = title;
  }
}
