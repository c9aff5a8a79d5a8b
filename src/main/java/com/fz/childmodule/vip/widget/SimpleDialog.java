/*
 * Confirm/cancel dialog whose title, message and button texts are set through chainable setters
 * after construction. The constructor inflates the layout and registers this dialog as the click
 * handler of both buttons. onClick passes the tap to an optional OnDialogClickListener and then
 * dismisses.
 */
package com.fz.childmodule.vip.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.vip.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimpleDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView titleView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;
    public View contentView;
    public OnDialogClickListener listener;

    public SimpleDialog(@NonNull Context context) {
        super(context, R.style.module_viparea_simpleAlertDialog);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27099, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then set as the whole content view; the window style comes
        // from the theme passed to super.
        contentView = inflater.inflate(R.layout.module_viparea_dialog_simple, null);
        titleView = contentView.findViewById(R.id.mTvTitle);
        messageView = contentView.findViewById(R.id.mTvMessage);
        cancelButton = contentView.findViewById(R.id.mBtnCancel);
        cancelButton.setOnClickListener(this);
        confirmButton = contentView.findViewById(R.id.mBtnConfirm);
        confirmButton.setOnClickListener(this);
        setContentView(contentView);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27098, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no listener set, either button simply dismisses.
        if (listener != null) {
            if (v == cancelButton) {
                listener.onCancel();
            } else if (v == confirmButton) {
                listener.onConfirm();
            }
        }
        dismiss();
        // The click is reported to the analytics helper on both the early-return path and the
        // normal path.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new
     * SimpleDialog(ctx).setTitleText(a).setMessageText(b); they rely on the views found in the
     * constructor.
     */
    public SimpleDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public SimpleDialog setMessageText(String text) {
        messageView.setText(text);
        return this;
    }

    public SimpleDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public SimpleDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    /** The listener hears which button was tapped; the dialog closes either way. */
    public SimpleDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDialogClickListener {
        void onCancel();

        void onConfirm();
    }

}
