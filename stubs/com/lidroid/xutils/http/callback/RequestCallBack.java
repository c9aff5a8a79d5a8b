// Stand-in for xUtils 2's com.lidroid.xutils.http.callback.RequestCallBack: HttpUtils calls it on the
// main thread (start, progress at most every `rate` ms, then success or failure).
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {
    private static final int DEFAULT_RATE = 1000;
    private final int rate;

    public RequestCallBack() {
        this(DEFAULT_RATE);
    }

    public RequestCallBack(int rate) {
        this.rate = rate;
    }

    public final int getRate() {
        return rate < 200 ? 200 : rate;
    }

    public void onStart() {
    }

    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
