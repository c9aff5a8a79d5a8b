/*
 * Adapts a Retrofit Call into an RxJava 2 Observable that emits at most one Response
 * asynchronously. Each subscription clones the call and wraps the clone and the observer in a
 * CallCallback. That CallCallback is handed to the observer as its Disposable before the clone is
 * enqueued, and Retrofit later drives its onResponse or onFailure. Disposal sets a volatile flag
 * and cancels the clone. The response path checks that flag before each signal, and failures of a
 * canceled call are dropped.
 */
package com.fz.lib.net.cache;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfCallEnqueueObservable<T> extends Observable<Response<T>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Call<T> call;

    public SelfCallEnqueueObservable(Call<T> call) {
        this.call = call;
    }

    public void subscribeActual(Observer<? super Response<T>> observer) {
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 30381, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            return;
        }
        // A Retrofit Call can be executed only once, so cloning gives every subscription its own
        // execution and leaves the shared field reusable.
        Call<T> clonedCall = this.call.clone();
        CallCallback callCallback = new CallCallback(clonedCall, observer);
        // onSubscribe runs before enqueue so the observer holds the Disposable before any callback
        // can fire and can cancel the clone early.
        observer.onSubscribe(callCallback);
        clonedCall.enqueue(callCallback);
    }

    public static final class CallCallback<T> implements Disposable, Callback<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Call<?> call;
        /**
         * Set just before onComplete, so an exception thrown from onComplete is not turned into a
         * second terminal onError.
         */
        public boolean completed = false;
        /**
         * Volatile because dispose may run on a different thread from the Retrofit callback that
         * reads it.
         */
        public volatile boolean disposed;
        public final Observer<? super Response<T>> observer;

        public CallCallback(Call<?> call, Observer<? super Response<T>> observer) {
            this.call = call;
            this.observer = observer;
        }

        public void dispose() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30384, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            this.disposed = true;
            this.call.cancel();
        }

        public boolean isDisposed() {
            return this.disposed;
        }

        public void onResponse(Call<T> call, Response<T> response) {
            if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 30382, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                return;
            }
            if (!this.disposed) {
                try {
                    this.observer.onNext(response);
                    // Disposal can happen inside onNext, so the flag is checked again before
                    // completing.
                    if (!this.disposed) {
                        this.completed = true;
                        this.observer.onComplete();
                    }
                } catch (Throwable error) {
                    // If onNext succeeded and onComplete threw, completed is true and the error
                    // goes to the global RxJavaPlugins handler. If onNext threw, onError is
                    // attempted unless the observer was disposed meanwhile.
                    if (this.completed) {
                        RxJavaPlugins.onError(error);
                    } else if (!this.disposed) {
                        try {
                            this.observer.onError(error);
                        } catch (Throwable innerError) {
                            // throwIfFatal rethrows errors RxJava treats as fatal. Otherwise both
                            // the original and the handler's error are reported together.
                            Exceptions.throwIfFatal(innerError);
                            RxJavaPlugins.onError(new CompositeException(error, innerError));
                        }
                    }
                }
            }
        }

        public void onFailure(Call<T> call, Throwable error) {
            // Cancelling through dispose makes Retrofit report a failure, and the isCanceled check
            // keeps that from reaching a disposed observer as onError.
            if (PatchProxy.proxy(new Object[]{call, error}, this, changeQuickRedirect, false, 30383, new Class[]{Call.class, Throwable.class}, Void.TYPE).isSupported || call.isCanceled()) {
                return;
            }
            try {
                this.observer.onError(error);
            } catch (Throwable innerError) {
                Exceptions.throwIfFatal(innerError);
                RxJavaPlugins.onError(new CompositeException(error, innerError));
            }
        }
    }
}
