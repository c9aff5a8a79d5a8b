package com.fz.lib.net.cache;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.annotations.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;

/**
 * A {@linkplain CallAdapter.Factory call adapter} which returns RxJava 2.x types:
 * {@link Flowable},
 * {@link Observable},
 * {@link Single},
 * {@link Maybe},
 * or {@link Completable}.
 * <p>
 * Types may be blocking variants such as {@code Observable<Response<Foo>>}, base types like
 * {@code Flowable<Foo>}, or the {@link Result} wrapper type such as {@code Flowable<Result<Foo>>}.
 * A {@link CacheTime} annotation on the service method sets the cache time.
 */
public class SelfRxJava2CallAdapterFactory extends CallAdapter.Factory {
  @Nullable
  public final Scheduler scheduler;
  /**
   * async true selects the enqueue path, which ignores the CacheTime annotation.
   */
  public final boolean async;


  /**

   * Calls run synchronously on the subscribing thread; a CacheTime annotation on the service

   * method caches the response.

   */

  public static SelfRxJava2CallAdapterFactory create() {

    return new SelfRxJava2CallAdapterFactory(null, false);

  }


  public SelfRxJava2CallAdapterFactory(@Nullable Scheduler scheduler, boolean async) {
    this.scheduler = scheduler;
    this.async = async;
  }

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
      Retrofit retrofit) {
    Class<?> rawType = getRawType(returnType);

    // Without a CacheTime annotation cacheTime stays 0, which means no caching.
    int cacheTime = 0;
    if (annotations != null && annotations.length > 0) {
      for (Annotation annotation : annotations) {
        if (annotation instanceof CacheTime) {
          CacheTime cacheTimeAnnotation = (CacheTime) annotation;
          try {
            // The annotation value is a String. "600" gives 600, while "abc" throws and falls back
            // to 0. "-5" parses to -5, and the shown cache path only acts on values above 0.
            cacheTime = Integer.parseInt(cacheTimeAnnotation.value());
          } catch (Exception ignored) {
            cacheTime = 0;//设置参数有误，返回没有缓存
          }
          // Only the first CacheTime annotation counts.
          break;
        }
      }
    }

    if (rawType == Completable.class) {
      // Completable is not parameterized (which is what the rest of this method deals with) so it
      // can only be created with a single configuration.
      return new SelfRxJava2CallAdapter(Void.class, scheduler, async, false, true, false, false,
          false, true, cacheTime);
    }

    boolean isFlowable = rawType == Flowable.class;
    boolean isSingle = rawType == Single.class;
    boolean isMaybe = rawType == Maybe.class;
    if (rawType != Observable.class && !isFlowable && !isSingle && !isMaybe) {
      // Returning null lets Retrofit try the next adapter factory for this return type.
      return null;
    }

    boolean isResult = false;
    boolean isBody = false;
    Type responseType;
    if (!(returnType instanceof ParameterizedType)) {
      String name = isFlowable ? "Flowable" : isSingle ? "Single" : isMaybe ? "Maybe" : "Observable";
      throw new IllegalStateException(name + " return type must be parameterized"
          + " as " + name + "<Foo> or " + name + "<? extends Foo>");
    }

    // The upper bound resolves wildcards: Observable<? extends Foo> gives Foo.
    Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
    Class<?> rawObservableType = getRawType(observableType);
    if (rawObservableType == Response.class) {
      if (!(observableType instanceof ParameterizedType)) {
        throw new IllegalStateException("Response must be parameterized"
            + " as Response<Foo> or Response<? extends Foo>");
      }
      // For Observable<Response<Foo>> the response type is Foo, and Response objects are emitted
      // unwrapped.
      responseType = getParameterUpperBound(0, (ParameterizedType) observableType);
    } else if (rawObservableType == Result.class) {
      if (!(observableType instanceof ParameterizedType)) {
        throw new IllegalStateException("Result must be parameterized"
            + " as Result<Foo> or Result<? extends Foo>");
      }
      responseType = getParameterUpperBound(0, (ParameterizedType) observableType);
      isResult = true;
    } else {
      // A plain body type such as Observable<Foo> keeps Foo as the response type and sets body
      // unwrapping.
      responseType = observableType;
      isBody = true;
    }

    // responseType also serves as the Gson target when cached JSON is parsed on the synchronous
    // path.
    return new SelfRxJava2CallAdapter(responseType, scheduler, async, isResult, isBody, isFlowable,
        isSingle, isMaybe, false, cacheTime);
  }
}
