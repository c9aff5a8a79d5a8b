/*
 * Turns the width emitted by LyricLayout$4 into an ObservableSource that splits the text for that
 * width, carrying the layout, the text and the progress span into LyricLayout$3$1. setText passes
 * it to flatMap, so each emitted width yields one split.
 */
package com.fz.lib.childbase.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LyricLayout$3 implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LyricLayout layout;
    public final String text;
    public final int width;

    public LyricLayout$3(LyricLayout layout, String text, int width) {
        this.layout = layout;
        this.text = text;
        this.width = width;
    }

    @Override
    public Object apply(final Object availableWidth) throws Exception {
        // Two patch checks run, one for the generic Object signature and one for the
        // Integer-to-ObservableSource signature. Either one can supply the result instead of the
        // split source.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{availableWidth}, this, changeQuickRedirect, false, 28962, new Class[]{Object.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        proxy = PatchProxy.proxy(new Object[]{availableWidth}, this, changeQuickRedirect, false, 28961, new Class[]{Integer.class}, ObservableSource.class);
        // availableWidth comes from LyricLayout$4. unsafeCreate skips the disposal and
        // safety wrapping that Observable.create adds.
        return proxy.isSupported ? (ObservableSource) proxy.result : Observable.unsafeCreate(new LyricLayout$3$1(this, (Integer) availableWidth));
    }
}
