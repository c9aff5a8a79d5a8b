/*
 * The RxJava 1 counterpart of the Result wrapper. The upstream OnSubscribe is invoked directly
 * with a ResultSubscriber. That subscriber turns each Response into Result.response, and an
 * upstream error into a single Result.error item followed by onCompleted.
 */
package com.fz.lib.net.cache;

import rx.exceptions.Exceptions;

import retrofit2.Response;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.plugins.RxJavaPlugins;

public class SelfResultOnSubscribe<T> implements Observable.OnSubscribe<Result<T>> {
  public final Observable.OnSubscribe<Response<T>> upstream;

  public SelfResultOnSubscribe(Observable.OnSubscribe<Response<T>> upstream) {
    this.upstream = upstream;
  }

  @Override public void call(Subscriber<? super Result<T>> subscriber) {
    // The upstream runs synchronously in this call, on the subscribing thread, with the wrapping
    // subscriber in place of the caller's.
    upstream.call(new ResultSubscriber<T>(subscriber));
  }

  public static class ResultSubscriber<R> extends Subscriber<Response<R>> {
    public final Subscriber<? super Result<R>> downstream;

    public ResultSubscriber(Subscriber<? super Result<R>> downstream) {
      // The Subscriber(Subscriber) constructor shares downstream's subscription list and forwards
      // setProducer, so the arbiter that SelfCallExecuteOnSubscribe adds and sets as producer
      // reaches the real subscriber.
      super(downstream);
      this.downstream = downstream;
    }

    @Override public void onNext(Response<R> response) {
      downstream.onNext(Result.response(response));
    }

    @Override public void onError(Throwable throwable) {
      try {
        // An error becomes an ordinary item; only when delivering that item throws does the code
        // fall back to onError.
        downstream.onNext(Result.<R>error(throwable));
      } catch (Throwable t) {
        try {
          downstream.onError(t);
        } catch (OnCompletedFailedException
            | OnErrorFailedException
            | OnErrorNotImplementedException inner) {
          RxJavaPlugins.getInstance().getErrorHandler();
        } catch (Throwable inner) {
          Exceptions.throwIfFatal(inner);
          new CompositeException(t, inner);
          RxJavaPlugins.getInstance().getErrorHandler();
        }
        return;
      }
      // Completion follows only a successfully delivered error item; the return above skips it on
      // failure.
      downstream.onCompleted();
    }

    @Override public void onCompleted() {
      downstream.onCompleted();
    }
  }
}
