/*
 * Runs a Retrofit call synchronously as an RxJava 2 Observable and adds a response cache around
 * it. Caching applies only when cacheMode > 0, responseType is non-null, the request is a GET and
 * the observer is a SelfBodyObservable.BodyObserver. The refresh value is taken from the
 * cache_sdk_refresh_key query parameter, and network availability can override it; together they
 * decide whether a cached FZResponse is emitted, whether the network runs, and whether the network
 * body is emitted. After the observer is signalled, a network FZResponse with status 1 is stored
 * through FZNetManager.putCache.
 */
package com.fz.lib.net.cache;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.FZNetManager;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.net.utils.FZNetUtils;
import com.google.gson.Gson;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;

public class SelfCallExecuteObservable<T> extends Observable<Response<T>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Call<T> call;
    public int cacheMode;
    public Type responseType;

    public SelfCallExecuteObservable(Call<T> call, int cacheMode, Type responseType) {
        this.call = call;
        this.cacheMode = cacheMode;
        this.responseType = responseType;
        // Cached JSON cannot be parsed without a target type, so a null responseType turns caching
        // off.
        if (responseType == null) {
            this.cacheMode = 0;
        }
    }

    public void subscribeActual(Observer<? super Response<T>> observer) {
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 30389, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            return;
        }
        // The default "-1" matches none of the branches for 2 to 5, so a request without the
        // parameter goes straight to the network, unless there is no network, which forces "2".
        String queryParameter = "-1";
        String parseCacheKey = null;
        // Cached body that was delivered to the observer before the network request
        String cacheString = null;
        if (this.cacheMode > 0) {
            try {
                Request request = this.call.request();
                HttpUrl url = request.url();
                String refreshKey = url.queryParameter("cache_sdk_refresh_key");
                if (refreshKey != null) {
                    queryParameter = refreshKey;
                }
                if (request.method().equalsIgnoreCase("get") && (observer instanceof SelfBodyObservable.BodyObserver)) {
                    // The cache key is built by FZNetManager.appendUid from the full request URI
                    // and the refresh value, so different refresh values use different keys.
                    parseCacheKey = FZNetManager.getInstance().appendUid(url.uri().toString(), queryParameter);
                    try {
                        SelfBodyObservable.BodyObserver bodyObserver = (SelfBodyObservable.BodyObserver) observer;
                        boolean networkAvailable = FZNetUtils.isNetworkAvailable(FZNetManager.getInstance().context);
                        // Offline with refresh value 5, the observer gets only onComplete and the
                        // original call is cancelled; neither the cache nor the network is used.
                        if (!networkAvailable && queryParameter.equals(String.valueOf(5))) {
                            observer.onSubscribe(new CallDisposable(this.call));
                            bodyObserver.onComplete();
                            this.call.cancel();
                            return;
                        }
                        // Without network only the cache can be used
                        if (!networkAvailable) {
                            // This rewrite applies to every other value, including the default
                            // "-1", so offline requests try the cache only.
                            queryParameter = "2";
                        }
                        // With value 2, a cache entry that parses to an FZResponse with non-null
                        // data is emitted and completed, and the method returns without calling
                        // the network. A missing or empty entry falls through to the network
                        // request below.
                        if (queryParameter.equals(String.valueOf(2))) {
                            String cacheAsString = FZNetManager.getInstance().getCacheAsString(parseCacheKey);
                            if (cacheAsString != null) {
                                FZLogger.debug("CacheSdk2", "REFRESH_TYPE_CACHE 2: " + cacheAsString);
                                FZResponse response = (FZResponse) new Gson().fromJson(cacheAsString, this.responseType);
                                if (response != null && response.data != null) {
                                    observer.onSubscribe(new CallDisposable(this.call));
                                    bodyObserver.onNext(Response.success(response));
                                    bodyObserver.onComplete();
                                    this.call.cancel();
                                    FZLogger.debug("CacheSdk2", "REFRESH_TYPE_CACHE 2: success");
                                    return;
                                }
                            }
                        } else if (queryParameter.equals(String.valueOf(3))) {
                            long startTime = System.currentTimeMillis();
                            String cacheAsString = FZNetManager.getInstance().getCacheAsString(parseCacheKey);
                            if (cacheAsString != null) {
                                FZLogger.debug("CacheSdk2", "time: " + (System.currentTimeMillis() - startTime) + "   REFRESH_TYPE_CACHE_AND_NET 3: " + cacheAsString);
                                FZResponse cachedResponse = (FZResponse) new Gson().fromJson(cacheAsString, this.responseType);
                                if (cachedResponse != null && cachedResponse.data != null) {
                                    bodyObserver.onNext(Response.success(cachedResponse));
                                    FZLogger.debug("CacheSdk2", "REFRESH_TYPE_CACHE_AND_NET 3: success");
                                    cacheString = cacheAsString;
                                }
                            }
                        } else if (queryParameter.equals(String.valueOf(4))) {
                            String cacheAsString = FZNetManager.getInstance().getCacheAsString(parseCacheKey);
                            if (cacheAsString != null) {
                                FZLogger.debug("CacheSdk", "REFRESH_TYPE_CACHE 4: " + cacheAsString);
                                FZResponse cachedResponse = (FZResponse) new Gson().fromJson(cacheAsString, this.responseType);
                                if (cachedResponse != null && cachedResponse.data != null) {
                                    bodyObserver.onNext(Response.success(cachedResponse));
                                    FZLogger.debug("CacheSdk", "REFRESH_TYPE_CACHE 4: success");
                                    cacheString = cacheAsString;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A read or parse failure clears cacheString so the network response is
                        // emitted as if there were no cache. parseCacheKey survives, so saving
                        // still happens.
                        cacheString = null;
                        FZLogger.debug("CacheSdk2", "getCache-fail : " + e.getMessage());
                    }
                }
            } catch (Exception e) {
                cacheString = null;
                parseCacheKey = null;
                FZLogger.debug("CacheSdk2", "getCache-fail : " + e.getMessage());
            }
        }
        // The clone is executed on the subscribing thread; this.call itself is only used above for
        // request() and cancel.
        Call<T> clonedCall = this.call.clone();
        CallDisposable callDisposable = new CallDisposable(clonedCall);
        observer.onSubscribe(callDisposable);
        // Records that onComplete was sent, so a later exception, for example from the cache save,
        // goes to RxJavaPlugins rather than to a second terminal event.
        boolean terminated = false;
        try {
            Response<T> execute = clonedCall.execute();
            if (cacheString != null) {
                try {
                    // The comparison runs only when a cache body was emitted and the network
                    // status is 1. If they match, the observer just completes, and the early
                    // return also skips rewriting the cache.
                    if ((execute.body() instanceof FZResponse) && ((FZResponse) execute.body()).status == 1) {
                        long startTime = System.currentTimeMillis();
                        boolean isCacheSame = FZNetManager.getInstance().isCacheSame(cacheString, (FZResponse) execute.body());
                        FZLogger.debug("CacheSdk2", "isSameResponseData - time : " + (System.currentTimeMillis() - startTime));
                        if (isCacheSame) {
                            FZLogger.debug("CacheSdk2", "isSameResponseData : " + parseCacheKey);
                            if (!callDisposable.disposed) {
                                terminated = true;
                                observer.onComplete();
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    FZLogger.debug("CacheSdk2", "isSameResponseData-fail : " + e.getMessage());
                }
            }
            // With value 5 online, the network body is never emitted; the observer only completes,
            // and the body is still saved below.
            if (queryParameter.equals(String.valueOf(5))) {
                if (!callDisposable.disposed) {
                    terminated = true;
                    observer.onComplete();
                }
            } else if (cacheString == null || !queryParameter.equals(String.valueOf(4))) {
                if (!callDisposable.disposed) {
                    observer.onNext(execute);
                }
                if (!callDisposable.disposed) {
                    terminated = true;
                    observer.onComplete();
                }
            } else if (!callDisposable.disposed) {
                terminated = true;
                observer.onComplete();
            }
            try {
                // The save happens after the observer has terminated, and a save failure is only
                // logged. Only status 1 bodies are stored, with cacheMode passed through.
                if (this.cacheMode > 0 && (execute.body() instanceof FZResponse)) {
                    if (((FZResponse) execute.body()).status == 1) {
                        long startTime = System.currentTimeMillis();
                        FZNetManager.getInstance().putCache(parseCacheKey, execute.body(), this.cacheMode);
                        FZLogger.debug("CacheSdk2", "save-success : " + parseCacheKey + "    time: " + (System.currentTimeMillis() - startTime));
                    }
                }
            } catch (Exception e) {
                FZLogger.debug("CacheSdk2", "save-fail : " + e.getMessage());
            }
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            // After termination the error goes to the global handler. Before termination it goes
            // to onError, unless the observer has disposed, in which case it is dropped.
            if (terminated) {
                RxJavaPlugins.onError(error);
            } else if (!callDisposable.disposed) {
                try {
                    observer.onError(error);
                } catch (Throwable innerError) {
                    Exceptions.throwIfFatal(innerError);
                    RxJavaPlugins.onError(new CompositeException(error, innerError));
                }
            }
        }
    }

    /**
     * The execute path polls disposed between signals, while dispose also cancels the wrapped call
     * so a blocking execute can be interrupted. In the cache-only branches it wraps the original
     * call, not a clone.
     */
    public static final class CallDisposable implements Disposable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Call<?> call;
        public volatile boolean disposed;

        public CallDisposable(Call<?> call) {
            this.call = call;
        }

        public void dispose() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30390, new Class[0], Void.TYPE).isSupported) {
                this.disposed = true;
                this.call.cancel();
            }
        }

        public boolean isDisposed() {
            return this.disposed;
        }
    }
}
