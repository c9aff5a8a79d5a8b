package com.fz.childmodule.mine.im.rongyun;

import com.fz.childmodule.mine.im.common.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.rong.imlib.RongIMClient;

/**
 * Passes an Integer result straight to the callback. The callback must not be null, since neither
 * path checks it.
 */
public class RongIm$8 extends RongIMClient.ResultCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ResultCallback callback;

    public RongIm$8(final RongIm im, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 18332, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        Integer integer = (Integer) o;
        // A second patch check runs on the typed Integer before the callback is called.
        if (!PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 18330, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            callback.onSuccess(integer);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 18331, new Class[]{RongIMClient.ErrorCode.class}, Void.TYPE).isSupported) {
            return;
        }
        callback.onError(errorCode.getValue());
    }
}
