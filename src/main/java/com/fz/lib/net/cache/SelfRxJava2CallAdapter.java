/*
 * Turns a Retrofit Call into an RxJava 2 type chosen by flags set at construction. adapt picks
 * SelfCallEnqueueObservable when enqueue is true, and otherwise SelfCallExecuteObservable, which
 * receives cacheTime and type. It then optionally wraps the result in Result or body form, applies
 * subscribeOn when a scheduler is set, and converts it to the requested type.
 */
package com.fz.lib.net.cache;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.annotations.Nullable;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

public class SelfRxJava2CallAdapter<R> implements CallAdapter<R, Object> {
  public final Type type;
  @Nullable
  public final Scheduler scheduler;
  public final boolean enqueue;
  public final boolean wrapResult;
  public final boolean wrapBody;
  public final boolean flowable;
  public final boolean single;
  public final boolean maybe;
  public final boolean completable;
  /**
   * Passed only to the execute source; the enqueue source is built without it.
   */
  public int cacheTime;//过期时间

  public SelfRxJava2CallAdapter(Type type, @Nullable Scheduler scheduler, boolean enqueue,
      boolean wrapResult, boolean wrapBody, boolean flowable, boolean single, boolean maybe,
      boolean completable, int cacheTime) {
    this.type = type;
    this.scheduler = scheduler;
    this.enqueue = enqueue;
    this.wrapResult = wrapResult;
    this.wrapBody = wrapBody;
    this.flowable = flowable;
    this.single = single;
    this.maybe = maybe;
    this.completable = completable;
    this.cacheTime = cacheTime;
  }

  @Override
  public Type responseType() {
    return type;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object adapt(Call<R> call) {
    Observable<Response<R>> responseObservable = enqueue
        ? new SelfCallEnqueueObservable<R>(call)
        : new SelfCallExecuteObservable<R>(call,cacheTime,type);

    Observable<?> observable;
    if (wrapResult) {
      observable = new SelfResultObservable<R>(responseObservable);
    } else if (wrapBody) {
      observable = new SelfBodyObservable<R>(responseObservable);
    } else {
      observable = responseObservable;
    }

    if (scheduler != null) {
      observable = observable.subscribeOn(scheduler);
    }

    // The flags are tested in the order flowable, single, maybe, completable, and the first true
    // one wins; with all false the Observable itself is returned.
    if (flowable) {
      return observable.toFlowable(BackpressureStrategy.LATEST);
    }
    if (single) {
      // singleOrError signals an error unless exactly one item arrives, singleElement completes
      // empty on none, and ignoreElements keeps only the terminal event.
      return observable.singleOrError();
    }
    if (maybe) {
      return observable.singleElement();
    }
    if (completable) {
      return observable.ignoreElements();
    }
    return observable;
  }
}
