package com.fz.lib.childbase;

import android.content.Context;

import com.fz.lib.base.mvp.IBaseView;

/**
 * Base view contract adding progress, toast and finish calls to IBaseView.
 */
public interface FZIBaseView<P> extends IBaseView<P> {

    void showProgress();

    void hideProgress();

    void showToast(int resId);

    void showToast(String msg);

    void finish();

    /**
     * The context the view lives in (presenters use it for toasts and page jumps).
     */
    Context getContext();
}
