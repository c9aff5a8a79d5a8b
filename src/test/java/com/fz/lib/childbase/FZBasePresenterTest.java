package com.fz.lib.childbase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/** The base presenter's subscriptions: leaving the screen cancels running requests, and it can start again. */
public class FZBasePresenterTest {

    @Test
    public void unsubscribeCancelsRunningRequestsAndSubscribeStartsAgain() {
        FZBasePresenter presenter = new FZBasePresenter();
        PublishSubject<String> request = PublishSubject.create();
        Disposable running = request.subscribe();
        presenter.mSubscriptions.add(running);

        presenter.unsubscribe();
        assertTrue(running.isDisposed());
        assertFalse(request.hasObservers());

        presenter.subscribe();
        PublishSubject<String> next = PublishSubject.create();
        presenter.mSubscriptions.add(next.subscribe());
        assertTrue(next.hasObservers());
    }
}
