/*
 * A Function in an Rx chain that turns each String[] of two local paths into an ObservableSource
 * that merges them. The cast in apply requires the upstream item to be a String[]. The merge runs
 * only when the returned source is subscribed.
 */
package com.fz.childmodule.dubbing.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

//合并背景和跟随
public class MissAudioHelper$1 implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String audioName;

    /**
     * The helper argument is not kept. Only the name used to build the merged file's path is
     * stored.
     */
    public MissAudioHelper$1(MissAudioHelper missAudioHelper, String audioName) {
        this.audioName = audioName;
    }

    @Override
    public Object apply(Object o) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 7146, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        String[] urls = (String[]) o;
        PatchProxyResult sourceResult = PatchProxy.proxy(new Object[]{urls}, this, changeQuickRedirect, false, 7145, new Class[]{String[].class}, ObservableSource.class);
        return sourceResult.isSupported ? (ObservableSource) sourceResult.result
                : Observable.unsafeCreate(new MissAudioHelper$1$1(this, urls));
    }
}
