package com.welvonor.publicutils.observer;

import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Watches a screen's data for one view: when the screen's data changes, the callback is told
 * which view to refresh.
 */
public class ViewObserver implements Observer {

    /** Refreshes a view after the screen's data changed. */
    public interface UpdateViewCallback {
        void onDataChanged(View v);
    }

    public final View view;
    public final UpdateViewCallback callback;

    public ViewObserver(View view, UpdateViewCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (callback != null) {
            callback.onDataChanged(view);
        }
    }

    /** True when both observers watch the same view for the same callback. */
    public static boolean checkEquality(ViewObserver first, ViewObserver second) {
        return first != null && second != null && first.view == second.view && first.callback == second.callback;
    }
}
