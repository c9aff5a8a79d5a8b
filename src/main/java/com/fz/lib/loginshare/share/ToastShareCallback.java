/*
 * Reports the outcome of a share to the user as toast messages, and logs a failure's message and
 * code before showing it.
 */
package com.fz.lib.loginshare.share;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.R;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ToastShareCallback  implements ShareCallback{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only in onError, to format the localized error string.
     */
    public Context mContext;
    public static final String TAG = "ToastShareCallback";

    public ToastShareCallback(@NonNull Context context){
        mContext = context;
    }

    @Override
    public void onSuccess() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show(R.string.lib_loginshare_toast_shared_success);
    }

    @Override
    public void onCancel() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show(R.string.lib_loginshare_toast_shared_cancel);
    }


    @Override
    public void onError(String strEx, String errorCode) {

        if (PatchProxy.proxy(new Object[]{strEx, errorCode}, this, changeQuickRedirect, false, 29630, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The code is appended straight after the message in the log and is not shown in the
        // toast; only strEx is inserted into the displayed error string.
        FZLogger.error( FZLogger.loganTag(TAG) ,"分享失败:" + strEx + errorCode);
        ToastUtils.show(mContext.getString(R.string.lib_loginshare_toast_shared_error, strEx));
    }
}
