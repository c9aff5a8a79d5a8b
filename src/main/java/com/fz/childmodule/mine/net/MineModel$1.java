/*
 * Maps a server response to a one-item Observable that re-emits that same response unchanged, a
 * shape suited to RxJava's flatMap. On the way it reads the response data as FZPublicUrl, the type
 * getPublicUrl's response carries.
 */
package com.fz.childmodule.mine.net;

import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class MineModel$1 implements Function<FZResponse, ObservableSource<FZResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MineModel$1(MineModel model) {}

    public ObservableSource<FZResponse> apply(FZResponse response) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19113, new Class[]{FZResponse.class}, ObservableSource.class);
        if (proxyResult.isSupported) {
            return (ObservableSource) proxyResult.result;
        }
        // The cast throws ClassCastException if data holds anything other than an FZPublicUrl;
        // null data passes the cast.
        FZPublicUrl url = (FZPublicUrl) response.data;
        return Observable.just(response);
    }
}
