/*
 * Groups four no-argument click callbacks in one listener interface.
 */
package com.fz.childmodule.mclass.data.impl;

public interface OnInsRankClickListener {
    void onInsRankClick();
    void onFruitClick();
    void onContestClick();
    void onFunAlbumClick();
}
