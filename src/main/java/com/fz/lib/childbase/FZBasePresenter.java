package com.fz.lib.childbase;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base presenter: keeps the RxJava subscriptions that its requests open in mSubscriptions, so
 * that unsubscribe, called when the view goes away, cancels every request still running.
 */
public class FZBasePresenter implements FZIBasePresenter {
    public String TAG = getClass().getSimpleName();
    public CompositeDisposable mSubscriptions = new CompositeDisposable();

    /**
     * Called when the view is ready; subclasses start loading here after calling super.
     */
    @Override
    public void subscribe() {
        if (mSubscriptions.isDisposed()) {
            mSubscriptions = new CompositeDisposable();
        }
    }

    /**
     * Cancels the running requests; the presenter may subscribe again afterwards.
     */
    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }
}
