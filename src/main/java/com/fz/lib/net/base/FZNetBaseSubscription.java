/*
 * Static helpers that subscribe an Observable with the work running on Schedulers.io() and every
 * callback on the Android main thread. Four methods do the real work. Two of them pass responses
 * and errors to an FZNetBaseSubscriber and its mOnError, and one of these adds a millisecond
 * timeout. The other two take a separate consumer, an error consumer and an optional completion
 * action. Each remaining method forwards, directly or through another alias, to one of these four.
 */
package com.fz.lib.net.base;

import androidx.annotation.NonNull;

import com.google.gson.internal.$Gson$Preconditions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class FZNetBaseSubscription {

    /**
     * Runs the request on Schedulers.io() and delivers results on the Android main thread, so the
     * callbacks can show toasts.
     */
    @SuppressWarnings("unchecked")
    public static Disposable subscribe(@NonNull Observable observable, @NonNull FZNetBaseSubscriber subscriber) {
        // $Gson$Preconditions.checkNotNull returns its argument or throws NullPointerException, so
        // a null observable fails at this call instead of inside the Rx chain.
        observable = $Gson$Preconditions.checkNotNull(observable);
        subscriber = $Gson$Preconditions.checkNotNull(subscriber);
        // The subscriber is the success consumer and its mOnError is the error consumer, so both
        // paths end in that subscriber's onSuccess or onFail.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber, subscriber.mOnError);
    }

    @SuppressWarnings("unchecked")
    public static Disposable subscribeWithErrorHandler(@NonNull Observable observable, @NonNull Consumer consumer, @NonNull Consumer<? super Throwable> errorConsumer) {
        observable = $Gson$Preconditions.checkNotNull(observable);
        consumer = $Gson$Preconditions.checkNotNull(consumer);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, errorConsumer);
    }

    @SuppressWarnings("unchecked")
    public static Disposable subscribeWithHandlers(@NonNull Observable observable, @NonNull Consumer consumer, @NonNull Consumer<? super Throwable> errorConsumer, @NonNull Action action) {
        observable = $Gson$Preconditions.checkNotNull(observable);
        consumer = $Gson$Preconditions.checkNotNull(consumer);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, errorConsumer, action);
    }

    @SuppressWarnings("unchecked")
    public static Disposable subscribeWithTimeout(@NonNull Observable observable, @NonNull FZNetBaseSubscriber subscriber, int timeOut) {
        observable = $Gson$Preconditions.checkNotNull(observable);
        subscriber = $Gson$Preconditions.checkNotNull(subscriber);
        // The timeout sits before subscribeOn and watches the source directly. If the source emits
        // nothing within timeOut milliseconds (for example 5000), RxJava signals a
        // TimeoutException, and mOnError shows the request-timeout toast.
        return observable.timeout(timeOut, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber, subscriber.mOnError);
    }

    /** Same as subscribe with an error consumer. */
    public static Disposable subscribeWithCallbacks(@NonNull Observable observable, @NonNull FZNetBaseSubscriber subscriber, @NonNull Consumer<? super Throwable> errorConsumer) {
        // The three-argument call resolves to the Consumer overload of subscribe, so errors go to
        // errorConsumer and the subscriber's mOnError is not used.
        return subscribe(observable, subscriber, errorConsumer);
    }

    /** Same as subscribe with an error consumer. */
    public static Disposable subscribeWithHandlers(@NonNull Observable observable, @NonNull FZNetBaseSubscriber subscriber, @NonNull Consumer<? super Throwable> errorConsumer) {
        // The overload resolves the same way: the subscriber only receives responses as a plain
        // Consumer.
        return subscribe(observable, subscriber, errorConsumer);
    }

    /** Same as subscribe: the subscriber handles both the response and the error. */
    public static Disposable subscribeWithErrorHandler(@NonNull Observable observable, @NonNull FZNetBaseSubscriber subscriber) {
        return subscribe(observable, subscriber);
    }

    /** As subscribe, with errors handed to errorConsumer. */
    public static Disposable subscribe(@NonNull Observable observable, @NonNull Consumer consumer, @NonNull Consumer<? super Throwable> errorConsumer) {
        return subscribeWithErrorHandler(observable, consumer, errorConsumer);
    }

    /** As subscribe, with errors handed to errorConsumer and action run on completion. */
    public static Disposable subscribe(@NonNull Observable observable, @NonNull Consumer consumer, @NonNull Consumer<? super Throwable> errorConsumer, @NonNull Action action) {
        return subscribeWithHandlers(observable, consumer, errorConsumer, action);
    }

    /**
     * Alias of subscribe with an FZNetBaseSubscriber, so the subscriber handles both responses and
     * errors.
     */
    public static Disposable subscription(@NonNull Observable observable, @NonNull FZNetBaseSubscriber subscriber) {
        return subscribe(observable, subscriber);
    }

    public static Disposable subscription(@NonNull Observable observable, @NonNull Consumer consumer, @NonNull Consumer<? super Throwable> errorConsumer) {
        return subscribeWithErrorHandler(observable, consumer, errorConsumer);
    }

    /**
     * Alias of the consumer form: results go to consumer, errors go to errorConsumer, and there is
     * no completion action.
     */
    public static Disposable enqueue(@NonNull Observable observable, @NonNull Consumer consumer, @NonNull Consumer<? super Throwable> errorConsumer) {
        return subscribeWithErrorHandler(observable, consumer, errorConsumer);
    }

    public static Disposable subscribeWithConsumer(@NonNull Observable observable, @NonNull FZNetBaseSubscriber subscriber, @NonNull Consumer<? super Throwable> errorConsumer) {
        // Passed as a plain Consumer, the subscriber still runs its status dispatch on each
        // response, while errors bypass mOnError.
        return subscribeWithErrorHandler(observable, subscriber, errorConsumer);
    }

    public static Disposable subscribeWithErrorConsumer(@NonNull Observable observable, @NonNull FZNetBaseSubscriber subscriber, @NonNull Consumer<? super Throwable> errorConsumer) {
        return subscribeWithErrorHandler(observable, subscriber, errorConsumer);
    }
}
