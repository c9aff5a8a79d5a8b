package com.fz.childmodule.mine.im.rongyun;

import com.fz.childmodule.mine.im.common.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.rong.imlib.RongIMClient;

/**
 * Passes the text-message draft, a String, through unchanged. The callback must not be null.
 */
public class RongIm$16 extends RongIMClient.ResultCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ResultCallback callback;

    public RongIm$16(final RongIm im, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 18304, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        String draft = (String) o;
        if (!PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 18302, new Class[]{String.class}, Void.TYPE).isSupported) {
            callback.onSuccess(draft);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 18303, new Class[]{RongIMClient.ErrorCode.class}, Void.TYPE).isSupported) {
            return;
        }
        callback.onError(errorCode.getValue());
    }
}
