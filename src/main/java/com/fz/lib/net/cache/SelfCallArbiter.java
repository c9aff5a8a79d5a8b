package com.fz.lib.net.cache;

import retrofit2.Call;
import retrofit2.Response;

import rx.Producer;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.CompositeException;
import rx.exceptions.Exceptions;
import rx.plugins.RxJavaPlugins;

/**
 * Hands one Retrofit call's response (or error) to an RxJava 1 subscriber once the subscriber has
 * asked for an item, whichever of the two comes first; unsubscribing cancels the call.
 */
final class SelfCallArbiter<T> implements Subscription, Producer {

    private static final int STATE_WAITING = 0;
    private static final int STATE_REQUESTED = 1;
    private static final int STATE_HAS_RESPONSE = 2;
    private static final int STATE_TERMINATED = 3;

    private final Call<T> call;
    private final Subscriber<? super Response<T>> subscriber;
    private volatile boolean unsubscribed;
    private int state = STATE_WAITING;
    private Response<T> response;

    SelfCallArbiter(Call<T> call, Subscriber<? super Response<T>> subscriber) {
        this.call = call;
        this.subscriber = subscriber;
    }

    @Override
    public void unsubscribe() {
        unsubscribed = true;
        call.cancel();
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void request(long amount) {
        if (amount == 0) {
            return;
        }
        Response<T> ready = null;
        synchronized (this) {
            if (state == STATE_WAITING) {
                state = STATE_REQUESTED;
            } else if (state == STATE_HAS_RESPONSE) {
                state = STATE_TERMINATED;
                ready = response;
            }
        }
        if (ready != null) {
            deliver(ready);
        }
    }

    void emitResponse(Response<T> response) {
        boolean deliverNow = false;
        synchronized (this) {
            if (state == STATE_WAITING) {
                this.response = response;
                state = STATE_HAS_RESPONSE;
            } else if (state == STATE_REQUESTED) {
                state = STATE_TERMINATED;
                deliverNow = true;
            }
        }
        if (deliverNow) {
            deliver(response);
        }
    }

    void emitError(Throwable error) {
        synchronized (this) {
            state = STATE_TERMINATED;
        }
        if (unsubscribed) {
            return;
        }
        try {
            subscriber.onError(error);
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            RxJavaPlugins.getInstance().getErrorHandler().handleError(new CompositeException(error, inner));
        }
    }

    private void deliver(Response<T> response) {
        try {
            if (!unsubscribed) {
                subscriber.onNext(response);
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            try {
                subscriber.onError(t);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.getInstance().getErrorHandler().handleError(new CompositeException(t, inner));
            }
            return;
        }
        try {
            if (!unsubscribed) {
                subscriber.onCompleted();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            RxJavaPlugins.getInstance().getErrorHandler().handleError(t);
        }
    }
}
