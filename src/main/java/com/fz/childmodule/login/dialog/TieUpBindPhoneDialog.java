/*
 * Two-button dialog that shows a message supplied by the caller. The constructor stores the text
 * and the listener, and onCreate inflates the layout, sets the text and wires both buttons. Cancel
 * only dismisses. Confirm calls onTieUpConfirm and leaves the dialog open, so the listener must
 * dismiss it if that is wanted. Each click handler reports the click to the analytics helper on
 * both the patched path and the normal path.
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

public class TieUpBindPhoneDialog  extends SimpleDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public tieupClickListener clickListener;
    /**
     * Read once in onCreate, so changing it after the dialog is created does not change the shown
     * text.
     */
    public String message;
    public TieUpBindPhoneDialog( @NonNull Context context,String msg,tieupClickListener listener) {
        super(context);
        this.message = msg;
        this.clickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                7877, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_login_dialog_tieup_bind_phone);
        Button cancelBtn = findViewById(R.id.btn_cancel);
        Button confirmBtn = findViewById(R.id.btn_sure);
        TextView contentTx = findViewById(R.id.content);

        // A null message leaves the content view empty.
        contentTx.setText(message);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                        7878, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Tracking also runs when a patch replaces the handler, so patched clicks are
                    // still counted.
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
                        7879, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // With a null listener, confirm does nothing and the dialog stays up until cancel
                // is pressed.
                if (clickListener != null) {
                    clickListener.onTieUpConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Callback for the confirm button only; cancel gives the caller no notice.
     */
    public interface tieupClickListener{
        void onTieUpConfirm();
    }
}
