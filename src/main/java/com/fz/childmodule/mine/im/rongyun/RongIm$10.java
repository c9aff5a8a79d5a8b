package com.fz.childmodule.mine.im.rongyun;

import android.content.Intent;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.im.common.ResultCallback;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.rong.imlib.RongIMClient;

/**
 * Adapts a Boolean Rong result to ResultCallback. On success it also broadcasts an unread-count
 * update, so other screens refresh their badge.
 */
public class RongIm$10 extends RongIMClient.ResultCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ResultCallback callback;

    public RongIm$10(final RongIm im, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 18286, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        Boolean aBoolean = (Boolean) o;
        // A second patch check with the typed value; when a patch handles it, neither the callback
        // nor the broadcast runs.
        if (!PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 18284, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            // The callback may be null; the broadcast is still sent.
            if (callback != null) {
                callback.onSuccess(aBoolean);
            }
            BroadCastReceiverUtil.sendIntent(MineProviderManager.getInstance().getApplication(), new Intent(IBroadCastConstants.BROADCAST_UPDATE_MSG_UNREAD_NUM));
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        if (PatchProxy.proxy(new Object[]{errorCode}, this, changeQuickRedirect, false, 18285, new Class[]{RongIMClient.ErrorCode.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onError(errorCode.getValue());
        }
    }
}
