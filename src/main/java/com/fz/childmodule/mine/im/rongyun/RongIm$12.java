package com.fz.childmodule.mine.im.rongyun;

import com.fz.childmodule.mine.im.common.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.rong.imlib.RongIMClient;

import java.util.List;

/**
 * Converts a Rong conversation list to the module's type. The callback must not be null, since it
 * is called with no check.
 */
public class RongIm$12 extends RongIMClient.ResultCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ResultCallback callback;

    public RongIm$12(final RongIm im, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 18292, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        List<io.rong.imlib.model.Conversation> conversations = (List<io.rong.imlib.model.Conversation>) o;
        // The typed value is patch-checked a second time before any conversion.
        if (!PatchProxy.proxy(new Object[]{conversations}, this, changeQuickRedirect, false, 18290, new Class[]{List.class}, Void.TYPE).isSupported) {
            callback.onSuccess(Convetor.toImConversations(conversations));
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 18291, new Class[]{RongIMClient.ErrorCode.class}, Void.TYPE).isSupported) {
            return;
        }
        callback.onError(errorCode.getValue());
    }
}
