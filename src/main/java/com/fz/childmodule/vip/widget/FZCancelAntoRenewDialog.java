/*
 * Creates a dialog in the library's simple alert style for cancelling auto-renewal; the
 * constructor inflates its layout with no parent and keeps no reference to the result.
 */
package com.fz.childmodule.vip.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.fz.childmodule.vip.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 取消自动续费
 */

public class FZCancelAntoRenewDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZCancelAntoRenewDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        // When a patch takes over the constructor, the inflation is skipped.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27084, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context)
                .inflate(R.layout.module_vipcare_canael_atuo_dialog, null);
    }
}
