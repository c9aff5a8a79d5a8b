/*
 * A Function that maps each String key from upstream to an ObservableSource, which resolves the
 * background audio for this helper's name and URL. The work is deferred: MissAudioHelper$2$1
 * checks the cache or downloads only when subscribed. The key is carried unchanged into the
 * emitted array.
 */
package com.fz.childmodule.dubbing.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

//收集音轨
public class MissAudioHelper$2 implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MissAudioHelper helper;
    public final String name;
    public final String url;

    public MissAudioHelper$2(MissAudioHelper missAudioHelper, String name, String url) {
        this.helper = missAudioHelper;
        this.name = name;
        this.url = url;
    }

    @Override
    public Object apply(Object o) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 7152, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // A non-String item fails here with ClassCastException before any source is built.
        String key = (String) o;
        PatchProxyResult sourceResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 7151, new Class[]{String.class}, ObservableSource.class);
        return sourceResult.isSupported ? (ObservableSource) sourceResult.result
                : Observable.unsafeCreate(new MissAudioHelper$2$1(this, key));
    }
}
