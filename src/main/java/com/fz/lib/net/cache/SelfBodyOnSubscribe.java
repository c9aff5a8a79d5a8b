/*
 * RxJava 1 counterpart of SelfBodyObservable: wraps an OnSubscribe that produces Retrofit
 * Responses so subscribers receive the bodies. BodySubscriber forwards successful bodies, turns
 * other responses into an HttpException for onError, and sets hasError to hold back the source's
 * later terminal signals. When the downstream's own handlers throw, the result depends on whether
 * an error handler is registered with RxJavaPlugins.
 */
package com.fz.lib.net.cache;

import rx.exceptions.Exceptions;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.plugins.RxJavaPlugins;

public class SelfBodyOnSubscribe<T> implements Observable.OnSubscribe<T> {
    public final Observable.OnSubscribe<Response<T>> source;

    public SelfBodyOnSubscribe(Observable.OnSubscribe<Response<T>> source) {
        this.source = source;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        source.call(new BodySubscriber<T>(subscriber));
    }

    public static class BodySubscriber<R> extends Subscriber<Response<R>> {
        public final Subscriber<? super R> downstream;
        public boolean hasError;

        public BodySubscriber(Subscriber<? super R> downstream) {
            // Passing downstream to the Subscriber constructor shares its subscription list, so
            // unsubscribing downstream also unsubscribes this wrapper.
            super(downstream);
            this.downstream = downstream;
        }

        @Override
        public void onNext(Response<R> response) {
            if (response.isSuccessful()) {
                downstream.onNext(response.body());
            } else {
                hasError = true;
                HttpException t = new HttpException(response);
                try {
                    downstream.onError(t);
                } catch (OnCompletedFailedException | OnErrorFailedException
                        | OnErrorNotImplementedException e) {
                    // the plugin error handler must be present
                    if (RxJavaPlugins.getInstance().getErrorHandler() == null) {
                        // Reached when the downstream's failure is one of RxJava 1's
                        // callback-failure exceptions. throw null raises a NullPointerException,
                        // so the failure escapes only when RxJavaPlugins has no error handler and
                        // is dropped otherwise.
                        throw null;
                    }
                } catch (Throwable inner) {
                    // The failure from the downstream's onError is passed to Exceptions.throwIfFatal; the
                    // CompositeException below is built but not used.
                    Exceptions.throwIfFatal(inner);
                    new CompositeException(t, inner);
                    if (RxJavaPlugins.getInstance().getErrorHandler() == null) {
                        throw null;
                    }
                }
            }
        }

        @Override
        public void onCompleted() {
            // After an HTTP error has been forwarded, the source's completion is held back, so
            // downstream does not get onCompleted after onError.
            if (!hasError) {
                downstream.onCompleted();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (!hasError) {
                downstream.onError(throwable);
            } else {
                // This should never happen! onNext handles and forwards errors automatically.
                AssertionError assertionError = new AssertionError(
                        "This should never happen! Report as a Retrofit bug with the full stacktrace.");
                assertionError.initCause(throwable);
                // As in onNext, with no registered handler this path throws a
                // NullPointerException; with one, the AssertionError is built but nothing more is
                // done with it.
                if (RxJavaPlugins.getInstance().getErrorHandler() == null) {
                    throw null;
                }
            }
        }
    }
}
