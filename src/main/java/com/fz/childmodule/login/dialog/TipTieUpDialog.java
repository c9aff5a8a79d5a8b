/*
 * Confirmation dialog whose text is the fixed resource module_login_remove_bind_phone. onCreate
 * inflates the tip layout, sets that string and wires both buttons. Cancel dismisses the dialog.
 * Confirm forwards to the listener's onConfirm without dismissing, so the listener decides whether
 * the dialog closes. Both click handlers report the click to the analytics helper whether a patch
 * or the normal body ran.
 */
package com.fz.childmodule.login.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.login.R;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TipTieUpDialog  extends SimpleDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * May be null; confirm then does nothing and the dialog stays open.
    */
   public DialogButtonClickListener clickListener;
    public TipTieUpDialog( @NonNull Context context,DialogButtonClickListener listener) {
        super(context);
        this.clickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                7880, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_login_dialog_tieup_bind_phone_tip);
        Button cancelBtn = findViewById(R.id.btn_cancel);
        Button confirmBtn = findViewById(R.id.btn_sure);
        TextView contentTx = findViewById(R.id.content);

        // The text comes from resources, so unlike TieUpBindPhoneDialog no message is passed in.
        contentTx.setText(R.string.module_login_remove_bind_phone);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                        7881, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Tracking is kept in the patched branch as well, so patched clicks are still
                    // counted.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                        7882, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (clickListener != null) {
                    clickListener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Confirm-only callback; cancel reports nothing to the caller.
     */
    public interface DialogButtonClickListener {
        void onConfirm();
    }
}
