package com.fz.lib.ui.refreshview.base;

import android.graphics.Rect;

import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * A list row that reports its exposure: after it is bound, if it is on screen the expose
 * listener is told that its position is in view and exposed.
 */
public abstract class BaseExposeVH<D> extends BaseViewHolder<D> {

    public OnItemExposeListener exposeListener;
    public D exposeData;
    public int exposePosition;

    public BaseExposeVH(OnItemExposeListener exposeListener) {
        this.exposeListener = exposeListener;
    }

    /** Keeps the row's data and position and reports it if it is in view. */
    public void updateExposeData(D data, int position) {
        checkExpose(data, position);
    }

    /** Reports the row as visible when its view is shown and on screen. */
    public void checkExpose(D data, int position) {
        this.exposeData = data;
        this.exposePosition = position;
        if (exposeListener == null || mItemView == null) {
            return;
        }
        if (mItemView.isShown() && mItemView.getGlobalVisibleRect(new Rect())) {
            exposeListener.onItemViewVisible(true, position);
            exposeListener.onItemExpose(true, position);
        }
    }
}
