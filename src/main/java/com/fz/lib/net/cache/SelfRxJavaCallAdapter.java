/*
 * adapt builds the OnSubscribe chain for RxJava 1. It chooses SelfCallEnqueueOnSubscribe, or
 * SelfCallExecuteOnSubscribe with cacheTime and type, and optionally wraps it in
 * SelfResultOnSubscribe or SelfBodyOnSubscribe. It then creates the Observable, applies
 * subscribeOn when a scheduler is set, and converts to Single or Completable when asked.
 */
package com.fz.lib.net.cache;

import io.reactivex.annotations.Nullable;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.internal.operators.OnSubscribeSingle;

/**
 * A {@linkplain CallAdapter.Factory call adapter} which supports RxJava return types {@link
 * Observable}, {@link Single} and {@link Completable}.
 */
public class SelfRxJavaCallAdapter<R> implements CallAdapter<R, Object> {
  public final Type type;
  @Nullable
  public final Scheduler scheduler;
  public final boolean enqueue;
  public final boolean wrapResult;
  public final boolean wrapBody;
  public final boolean single;
  public final boolean completable;
  /**
   * Reaches only SelfCallExecuteOnSubscribe; the enqueue path ignores it.
   */
  public int cacheTime;//过期时间

  public SelfRxJavaCallAdapter(Type type, @Nullable Scheduler scheduler, boolean enqueue,
      boolean wrapResult, boolean wrapBody, boolean single, boolean completable,
      int cacheTime) {
    this.type = type;
    this.scheduler = scheduler;
    this.enqueue = enqueue;
    this.wrapResult = wrapResult;
    this.wrapBody = wrapBody;
    this.single = single;
    this.completable = completable;
    this.cacheTime = cacheTime;
  }

  @Override
  public Type responseType() {
    return type;
  }

  @Override
  public Object adapt(Call<R> call) {
    Observable.OnSubscribe<Response<R>> callFunc = enqueue
        ? new SelfCallEnqueueOnSubscribe<R>(call)
        : new SelfCallExecuteOnSubscribe<R>(call,cacheTime,type);

    Observable.OnSubscribe<?> func;
    if (wrapResult) {
      // Here the upstream receives a ResultSubscriber rather than a BodySubscriber, so
      // SelfCallExecuteOnSubscribe skips its cache-read branch.
      func = new SelfResultOnSubscribe<R>(callFunc);
    } else if (wrapBody) {
      func = new SelfBodyOnSubscribe<R>(callFunc);
    } else {
      func = callFunc;
    }
    // unsafeCreate invokes func on every subscription, so each subscribe runs the request again,
    // through a fresh clone in the execute path.
    Observable<?> observable = Observable.unsafeCreate(func);

    if (scheduler != null) {
      observable = observable.subscribeOn(scheduler);
    }

    // single is checked before completable; toSingle errors unless exactly one item arrives, while
    // toCompletable drops items and keeps only termination.
    if (single) {
      return observable.toSingle();
    }
    if (completable) {
      return observable.toCompletable();
    }
    return observable;
  }
}
