package com.fz.childmodule.mclass.ui_clickread;

import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

/**
 * Error consumer for the first track's prefetch. It logs the throwable's message under the
 * fragment's tag and closes the progress dialog; the track is left unchanged.
 */
public class FZClickDoReadPageItemFragment$7 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClickDoReadPageItemFragment fragment;

    public FZClickDoReadPageItemFragment$7(FZClickDoReadPageItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 13436, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        Throwable throwable = (Throwable) o;
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 13435, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.error(FZClickDoReadPageItemFragment.logTagOf(fragment), "mp3加载异常 == " + throwable.getMessage());
        FZClickDoReadPageItemFragment.dismissProgress(fragment);
    }
}
