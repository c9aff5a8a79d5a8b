package com.fz.childmodule.mine.im.rongyun;

import com.fz.childmodule.mine.im.common.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.rong.imlib.RongIMClient;

/**
 * Passes a String result through unchanged. Despite its name, aBoolean holds a String. The
 * callback must not be null.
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
        String aBoolean = (String) o;
        if (!PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 18302, new Class[]{String.class}, Void.TYPE).isSupported) {
            callback.onSuccess(aBoolean);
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
