/*
 * Error handler for the download flow: any Throwable delivered to it shows a short toast saying
 * that an error occurred while downloading.
 */
package com.fz.childmodule.dubbing.landscape.landshow;

import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class LandShowDetailFragment$20 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LandShowDetailFragment fragment;

    public LandShowDetailFragment$20(LandShowDetailFragment landShowDetailFragment) {
        this.fragment = landShowDetailFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) throws Exception {
        // The outer proxy guards the generic accept and the inner one the typed Throwable body; if
        // a Robust patch handles either, no toast appears. The throwable is not inspected, so
        // every error gives the same message.
        if (!PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 4235, new Class[]{Object.class}, Void.TYPE).isSupported) {
            Throwable th2 = (Throwable) o;
            if (!PatchProxy.proxy(new Object[]{th2}, this, changeQuickRedirect, false, 4234, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                FZToast.showShortToast(LandShowDetailFragment.contextForToast(this.fragment), "抱歉，下载时出现错误");
            }
        }
    }
}
