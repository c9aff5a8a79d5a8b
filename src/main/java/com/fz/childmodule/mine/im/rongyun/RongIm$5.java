package com.fz.childmodule.mine.im.rongyun;

import com.fz.childmodule.mine.im.common.ResultCallback;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.rong.imlib.RongIMClient;

import java.util.List;

/**
 * Converts a list of history messages to ImMessages. Errors are logged under "getHistoryMsgs" and
 * passed on as their code. The callback must not be null.
 */
public class RongIm$5 extends RongIMClient.ResultCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ResultCallback callback;

    public RongIm$5(final RongIm im, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 18323, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        List<io.rong.imlib.model.Message> messages = (List<io.rong.imlib.model.Message>) o;
        // A second patch check runs on the typed list before the conversion.
        if (!PatchProxy.proxy(new Object[]{messages}, this, changeQuickRedirect, false, 18321, new Class[]{List.class}, Void.TYPE).isSupported) {
            callback.onSuccess(Convetor.toImMessages(messages));
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 18322, new Class[]{RongIMClient.ErrorCode.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.error("RongIm", "getHistoryMsgs " + errorCode.getValue() + errorCode.getMessage());
        callback.onError(errorCode.getValue());
    }
}
