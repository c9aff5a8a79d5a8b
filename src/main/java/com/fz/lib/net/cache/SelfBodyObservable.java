/*
 * Turns an RxJava 2 stream of Retrofit Response objects into a stream of their bodies.
 * BodyObserver forwards the body of each successful response and turns an unsuccessful one into an
 * HttpException sent to onError. It uses hasError so that the source's later terminal signals are
 * not passed on a second time.
 */
package com.fz.lib.net.cache;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;

public class SelfBodyObservable<T> extends Observable<T> {
    public final Observable<Response<T>> source;

    public SelfBodyObservable(Observable<Response<T>> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new BodyObserver<T>(observer));
    }

    public static class BodyObserver<R> implements Observer<Response<R>> {
        public final Observer<? super R> downstream;
        /**
         * Set once an HTTP error has gone downstream; after that onComplete is dropped and onError
         * is reported only to RxJavaPlugins.
         */
        public boolean hasError;

        public BodyObserver(Observer<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The upstream Disposable is passed on unchanged, so disposing downstream cancels the
            // source.
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(Response<R> response) {
            // Successful means an HTTP code from 200 to 299; a 404 reply, for example, takes the
            // else branch.
            if (response.isSuccessful()) {
                downstream.onNext(response.body());
            } else {
                hasError = true;
                HttpException t = new HttpException(response);
                try {
                    downstream.onError(t);
                } catch (Throwable inner) {
                    // Fatal errors such as VirtualMachineError are rethrown; otherwise both
                    // failures go to the global RxJava error handler.
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }

        @Override
        public void onComplete() {
            if (!hasError) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (!hasError) {
                downstream.onError(throwable);
            } else {
                // This should never happen! onNext handles and forwards errors automatically.
                Throwable assertionError = new AssertionError(
                        "This should never happen! Report as a bug with the full stacktrace.");
                assertionError.initCause(throwable);
                RxJavaPlugins.onError(assertionError);
            }
        }
    }
}
