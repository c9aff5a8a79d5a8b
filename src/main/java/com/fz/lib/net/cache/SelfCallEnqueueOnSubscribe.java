/*
 * Bridges a Retrofit Call to an RxJava 1 Observable through OnSubscribe. For each subscriber, call
 * clones the Retrofit call and wraps the clone in a SelfCallArbiter. It registers the arbiter with
 * the subscriber both as a subscription and as its producer, then enqueues the clone. The
 * resulting ArbiterCallback forwards the response to the arbiter's emitResponse and the failure to
 * its emitError.
 */
package com.fz.lib.net.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.exceptions.Exceptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class SelfCallEnqueueOnSubscribe<T> implements Observable.OnSubscribe<Response<T>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Call<T> call;

    public SelfCallEnqueueOnSubscribe(Call<T> call) {
        this.call = call;
    }

    public void call(final Subscriber<? super Response<T>> subscriber) {
        if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 30385, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cloning lets each subscriber execute its own copy, because a Retrofit Call cannot be
        // executed twice.
        Call<T> clonedCall = this.call.clone();
        final SelfCallArbiter selfCallArbiter = new SelfCallArbiter(clonedCall, subscriber);
        // subscriber.add ties the arbiter to the subscriber's unsubscription, and setProducer
        // routes downstream requests to it. Both happen before enqueue so they are in place when a
        // result arrives.
        subscriber.add(selfCallArbiter);
        subscriber.setProducer(selfCallArbiter);
        clonedCall.enqueue(new ArbiterCallback<T>(selfCallArbiter));
    }

    /** Forwards the result of the enqueued call to the arbiter. */
    public static class ArbiterCallback<T> implements Callback<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SelfCallArbiter arbiter;

        public ArbiterCallback(SelfCallArbiter arbiter) {
            this.arbiter = arbiter;
        }

        public void onFailure(Call<T> call, Throwable error) {
            if (PatchProxy.proxy(new Object[]{call, error}, this, changeQuickRedirect, false, 30388, new Class[]{Call.class, Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            // Errors that RxJava 1 treats as fatal are rethrown on the callback thread instead of
            // being delivered to the arbiter.
            Exceptions.throwIfFatal(error);
            arbiter.emitError(error);
        }

        public void onResponse(Call<T> call, Response<T> response) {
            if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 30387, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                return;
            }
            arbiter.emitResponse(response);
        }
    }
}
