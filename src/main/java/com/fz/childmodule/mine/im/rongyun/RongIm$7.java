package com.fz.childmodule.mine.im.rongyun;

import com.fz.childmodule.mine.im.common.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.rong.imlib.RongIMClient;

/**
 * Adapts a Boolean Rong result; a null callback makes both paths do nothing.
 */
public class RongIm$7 extends RongIMClient.ResultCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ResultCallback callback;

    public RongIm$7(final RongIm im, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 18329, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        Boolean aBoolean = (Boolean) o;
        // A second patch check runs on the typed Boolean before the callback is called.
        if (!PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 18327, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            if (callback != null) {
                callback.onSuccess(aBoolean);
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 18328, new Class[]{RongIMClient.ErrorCode.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onError(errorCode.getValue());
        }
    }
}
