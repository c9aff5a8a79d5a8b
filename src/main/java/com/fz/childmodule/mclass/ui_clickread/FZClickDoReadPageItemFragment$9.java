/*
 * Handles a stream of Long values. Each value is logged, and the fragment's highlight box
 * (loadingView) is switched between visible and gone, so successive values make it blink. It reads
 * loadingView directly, and that view exists only after showLoading has created it once the page
 * picture has loaded.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.view.View;

import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class FZClickDoReadPageItemFragment$9 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClickDoReadPageItemFragment fragment;

    public FZClickDoReadPageItemFragment$9(FZClickDoReadPageItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 13438, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        Long aLong = (Long) o;
        // This second proxy check, keyed by Long, runs after the cast. A value that is not a Long
        // throws ClassCastException before it is reached.
        if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 13437, new Class[]{Long.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(FZClickDoReadPageItemFragment.logTag(fragment), "aLong == " + aLong);
        View loadingView = fragment.loadingView;
        // Each value inverts visibility: VISIBLE becomes GONE, and GONE or INVISIBLE becomes
        // VISIBLE. Starting from visible, three values end at gone.
        loadingView.setVisibility(loadingView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
