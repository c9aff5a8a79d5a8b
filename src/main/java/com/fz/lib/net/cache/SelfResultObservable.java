/*
 * Turns an RxJava 2 stream of Retrofit responses into a stream of Result values, so failures
 * arrive as items rather than as terminal errors. ResultObserver wraps each Response with
 * Result.response, and turns an upstream error into one Result.error item followed by onComplete.
 */
package com.fz.lib.net.cache;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public class SelfResultObservable<T> extends Observable<Result<T>> {
  public final Observable<Response<T>> source;

  public SelfResultObservable(Observable<Response<T>> source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(Observer<? super Result<T>> observer) {
    source.subscribe(new ResultObserver<T>(observer));
  }

  public static class ResultObserver<R> implements Observer<Response<R>> {
    public final Observer<? super Result<R>> downstream;

    public ResultObserver(Observer<? super Result<R>> downstream) {
      this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
      // The upstream disposable is handed straight down, so disposing downstream disposes the
      // source.
      downstream.onSubscribe(disposable);
    }

    @Override
    public void onNext(Response<R> response) {
      downstream.onNext(Result.response(response));
    }

    @Override
    public void onError(Throwable throwable) {
      try {
        // If downstream throws on the error item, that throwable goes to onError instead. A second
        // failure there passes throwIfFatal and is reported together with the first to
        // RxJavaPlugins.onError, and the return skips onComplete.
        downstream.onNext(Result.<R>error(throwable));
      } catch (Throwable t) {
        try {
          downstream.onError(t);
        } catch (Throwable inner) {
          Exceptions.throwIfFatal(inner);
          RxJavaPlugins.onError(new CompositeException(t, inner));
        }
        return;
      }
      downstream.onComplete();
    }

    @Override
    public void onComplete() {
      downstream.onComplete();
    }
  }
}
