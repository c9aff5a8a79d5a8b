package com.fz.childmodule.mine.im.rongyun;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.rong.imlib.RongIMClient;

/**
 * Fire-and-forget result: the Boolean is cast and dropped, and errors are ignored.
 */
public class RongIm$17 extends RongIMClient.ResultCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public RongIm$17(final RongIm im) {
    }

    @Override
    public void onSuccess(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 18305, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast fails if the SDK hands back something other than a Boolean.
        Boolean aBoolean = (Boolean) o;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
