/*
 * Runs a Retrofit call synchronously when subscribed. For GET requests with a positive cacheTime,
 * it may first answer from FZNetManager's cache, or alongside it, with the behaviour chosen by the
 * cache_sdk_refresh_key query parameter. call() reads and parses any cached JSON, emits it to a
 * SelfBodyOnSubscribe.BodySubscriber, then executes a clone of the call through a SelfCallArbiter.
 * The network result is compared with the delivered cache and is emitted or suppressed according
 * to the refresh key. A status-1 FZResponse body is then written back with cacheTime. Cache reads,
 * comparisons and writes catch their own exceptions and only log them, and the network step still
 * follows.
 */
package com.fz.lib.net.cache;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.FZNetManager;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.net.utils.FZNetUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Request;

import rx.exceptions.Exceptions;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * SelfRxJavaCallAdapter uses this as its synchronous OnSubscribe; each call() reads the request
 * from originalCall but executes only a clone of it.
 */
public class SelfCallExecuteOnSubscribe<T> implements Observable.OnSubscribe<Response<T>> {
    /**
     * A positive value turns on cache reads for GET requests and the write-back after the network
     * call; zero or less leaves only the plain network path.
     */
    public int cacheTime;//过期时间
    /**
     * Gson target type for parsing cached JSON; a null type forces cacheTime to 0 in the
     * constructor.
     */
    public Type responseType;


    public final Call<T> originalCall;

    public SelfCallExecuteOnSubscribe(Call<T> originalCall, int cacheTime, Type responseType) {
        this.originalCall = originalCall;
        this.cacheTime = cacheTime;
        this.responseType = responseType;
        if (responseType == null) {
            //没有响应类型时无法解析缓存，不使用缓存
            this.cacheTime = 0;
        }

    }

    @Override
    public void call(Subscriber<? super Response<T>> subscriber) {
        String reqPath = "";
        long startTime = System.currentTimeMillis();
        // Defaults to "-1", which matches none of the 2 to 5 branches, so a URL without
        // cache_sdk_refresh_key is fetched from the network, emitted normally and saved when
        // cacheTime > 0 and status is 1.
        String refreshKey = "-1";
        String cacheKey = null;
        // Set non-null once a cached entry is read, and cleared again when it holds no usable
        // data; later steps use it to compare with, and possibly suppress, the network result.
        String cacheJson = null;
        if (cacheTime > 0) {
            try {
                Request request = originalCall.request();
                HttpUrl url = request.url();
                reqPath = url.uri().getPath();
                String key = url.queryParameter("cache_sdk_refresh_key");
                if (key != null) {
                    refreshKey = key;
                }
                // Cache handling needs a GET and a SelfBodyOnSubscribe.BodySubscriber, so other
                // methods and other subscribers go straight to the network with cacheKey left
                // null.
                if (request.method().equalsIgnoreCase("get")) {
                    if (subscriber instanceof SelfBodyOnSubscribe.BodySubscriber) {
                        cacheKey = FZNetManager.getInstance().appendUid(url.uri().toString(), refreshKey);//缓存url + refreshType 做唯一标识
                        final SelfBodyOnSubscribe.BodySubscriber bodySubscriber = (SelfBodyOnSubscribe.BodySubscriber) subscriber;
                        boolean isNetCon = FZNetUtils.isNetworkConnected(FZNetManager.getInstance().context);
                        // Key 5 while offline: nothing is emitted, the subscriber just completes,
                        // and no network call is made, since the method returns before the clone.
                        if (!isNetCon && refreshKey.equals(String.valueOf(5))) {
                            //没网且类型为5时，直接结束
                            bodySubscriber.onCompleted();
                            originalCall.cancel();
                            return;
                        }
                        //优先判断网络情况，没网时只取缓存
                        if (!isNetCon) {
                            // Offline, keys 3 and 4 and the default all fall back to key 2's
                            // cache-only read; if that misses, the code still goes on to execute
                            // the call below.
                            refreshKey = "2";
                        }
                        if (refreshKey.equals(String.valueOf(2))) {
                            //只回调缓存，缓存有效时不走网络
                            cacheJson = FZNetManager.getInstance().getCacheAsString(cacheKey);
                            if (cacheJson != null) {
                                FZLogger.debug("CacheSdk", reqPath + ": REFRESH_TYPE_CACHE 2: " + cacheJson);
                                // fromJson with the stored responseType rebuilds the body; a null
                                // result or null data counts as a miss.
                                FZResponse fzResponse = new Gson().fromJson(cacheJson, responseType);
                                if (fzResponse != null && fzResponse.data != null) {
                                    bodySubscriber.onNext(Response.success(fzResponse));
                                    bodySubscriber.onCompleted();
                                    // No network request follows this hit, so the original call is
                                    // cancelled and the method returns before cloning.
                                    originalCall.cancel();
                                    FZLogger.debug("CacheSdk", reqPath + ": REFRESH_TYPE_CACHE 2: success :" + (System.currentTimeMillis() -
                                            startTime));
                                    return;
                                }
                                //没有data的拦截，继续请求网络
                                cacheJson = null;
                            }
                        } else if (refreshKey.equals(String.valueOf(3))) {
                            //回调缓存，再请求网络
                            final long getCacheStartTime = System.currentTimeMillis();
                            cacheJson = FZNetManager.getInstance().getCacheAsString(cacheKey);
                            if (cacheJson != null) {
                                FZLogger.debug("CacheSdk", reqPath + ": time: " + (System.currentTimeMillis() - getCacheStartTime) + "   REFRESH_TYPE_CACHE_AND_NET " +
                                        "3: " + cacheJson);
                                FZResponse fzResponse = new Gson().fromJson(cacheJson, responseType);
                                if (fzResponse != null && fzResponse.data != null) {
                                    // Unlike key 2, the method continues to the network call, so a
                                    // second item can follow this cached one.
                                    bodySubscriber.onNext(Response.success(fzResponse));
                                    FZLogger.debug("CacheSdk", reqPath + ": REFRESH_TYPE_CACHE_AND_NET 3: success :" + (System.currentTimeMillis() -
                                            startTime));
                                } else {
                                    //没有data的拦截
                                    cacheJson = null;
                                }
                            }
                        } else if (refreshKey.equals(String.valueOf(4))) {
                            //回调缓存
                            cacheJson = FZNetManager.getInstance().getCacheAsString(cacheKey);
                            if (cacheJson != null) {
                                FZLogger.debug("CacheSdk", reqPath + ": REFRESH_TYPE_CACHE 4: " + cacheJson);
                                FZResponse fzResponse = new Gson().fromJson(cacheJson, responseType);
                                if (fzResponse != null && fzResponse.data != null) {
                                    // The same as key 3 at this point; the difference comes after
                                    // the network call, where key 4 does not emit a differing
                                    // network response once cache was delivered.
                                    bodySubscriber.onNext(Response.success(fzResponse));
                                    FZLogger.debug("CacheSdk", reqPath + ": REFRESH_TYPE_CACHE 4: success :" + (System.currentTimeMillis() -
                                            startTime));
                                } else {
                                    //没有data的拦截
                                    cacheJson = null;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while reading or parsing the cache is only logged, and the network
                // path below still runs.
                FZLogger.debug("CacheSdk", reqPath + ": getCache-fail : " + e.getMessage());
            }
        }
        // run the request on a copy of the call
        Call<T> call = originalCall.clone();
        SelfCallArbiter<T> arbiter = new SelfCallArbiter<T>(call, subscriber);
        // Registering the arbiter as both subscription and producer lets unsubscription and
        // downstream requests reach it.
        subscriber.add(arbiter);
        subscriber.setProducer(arbiter);

        Response<T> response;
        try {
            response = call.execute();
        } catch (Throwable t) {
            // Fatal JVM errors are rethrown; other errors go to the subscriber through the arbiter
            // and end the method, so nothing is cached.
            Exceptions.throwIfFatal(t);
            arbiter.emitError(t);
            return;
        }
        try {
            // On a key 2 hit the method has already returned, so only keys 3 and 4 arrive here
            // with cacheJson set, after a cached item was emitted; the body is compared only when
            // its status is 1.
            if (cacheJson != null && response.body() instanceof FZResponse) {
                FZResponse fzResponse = (FZResponse) response.body();
                if (fzResponse.status == 1) {
                    final long isSameStartTime = System.currentTimeMillis();
                    boolean isSame = FZNetManager.getInstance().isCacheSame(cacheJson, fzResponse);
                    FZLogger.debug("CacheSdk", reqPath + ": isSameResponseData - time : " + (System.currentTimeMillis() - isSameStartTime));
                    if (isSame) {
                        //is same response, not notify response
                        FZLogger.debug("CacheSdk", reqPath + ": isSameResponseData : " + cacheKey);
                        // The cast holds because cacheJson is set only inside the BodySubscriber
                        // branch. Example: key 3 emits cached data and the network returns the
                        // same data, so the subscriber sees just the one cached item and then
                        // completion; the unchanged response is not re-saved.
                        SelfBodyOnSubscribe.BodySubscriber bodySubscriber = (SelfBodyOnSubscribe.BodySubscriber) subscriber;
                        bodySubscriber.hasError = false;//不通知错误，回调数据相同
                        bodySubscriber.onCompleted();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            FZLogger.debug("CacheSdk", reqPath + ": isSameResponseData-fail : " + e.getMessage());
            // Clearing cacheJson means a key 4 request whose comparison failed emits the network
            // response instead of completing silently.
            cacheJson = null;
        }
        //类型5不回调网络数据
        if (!refreshKey.equals(String.valueOf(5))) {
            // Example: key 4 with cache delivered and differing network data, so the subscriber
            // keeps the cached item and completes; with key 3 the else branch emits the network
            // response as a second item.
            if (cacheJson != null && refreshKey.equals(String.valueOf(4))) {
                //when cache has data, not throw error or response
                try {
                    SelfBodyOnSubscribe.BodySubscriber bodySubscriber = (SelfBodyOnSubscribe.BodySubscriber) subscriber;
                    bodySubscriber.hasError = false;
                    bodySubscriber.onCompleted();
                } catch (Exception e) {
                    // ignored
                }
            } else {
                // throw error or response
                arbiter.emitResponse(response);
            }
        } else {
            // not throw error or response
            try {
                SelfBodyOnSubscribe.BodySubscriber bodySubscriber = (SelfBodyOnSubscribe.BodySubscriber) subscriber;
                bodySubscriber.hasError = false;
                bodySubscriber.onCompleted();
            } catch (Exception e) {
                // not a BodySubscriber, the refresh key does not apply
                arbiter.emitResponse(response);
            }
        }
        try {
            // Only a status-1 FZResponse body is stored, passing cacheTime; this runs after
            // emission, so the write does not delay what the subscriber receives.
            if (cacheTime > 0 && response.body() instanceof FZResponse && ((FZResponse) response.body()).status == 1) {
                //保存key 为 url + refreshType
                final long saveCacheStartTime = System.currentTimeMillis();
                FZNetManager.getInstance().putCache(cacheKey, response.body(), cacheTime);
                FZLogger.debug("CacheSdk", reqPath + ": save-success : " + cacheKey + "    time: " + (System.currentTimeMillis() - saveCacheStartTime));
            }
        } catch (Exception e) {
            FZLogger.debug("CacheSdk", reqPath + ": save-fail : " + e.getMessage());
        }
        if (cacheTime > 0) {
            FZLogger.debug("CacheSdk", reqPath + ": total-time : " + (System.currentTimeMillis() - startTime));
        }
    }
}
