/*
 * Wraps a two-button alert Dialog around a message, with optional custom confirm and cancel
 * labels. Each constructor stores its arguments and then calls initDialog, which builds the Dialog
 * and its view, applies any non-null texts and routes both buttons to onClick. A tap on either
 * button calls the matching onButtonClick method, if a listener was given, and dismisses the
 * dialog; show displays it, building it first if dialog is null.
 */
package com.fz.module.main.signIn;

import com.fz.module.main.R;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimpleAlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cancelText;
    /**
     * May be null; button taps then only dismiss the dialog.
     */
    public onButtonClick buttonClickListener;
    public String confirmText;
    public Context context;
    public Dialog dialog;
    public View dialogView;
    public String message;

    public interface onButtonClick {
        void onCancel();

        void onConfirm();
    }

    public SimpleAlertDialog(Context context, onButtonClick buttonClickListener, String message) {
        this.context = context;
        this.buttonClickListener = buttonClickListener;
        this.message = message;
        initDialog();
    }

    /**
     * Reads message, confirmText and cancelText as they are at call time, so those fields must be
     * assigned before it runs; a null text leaves the layout's default in place.
     */
    public final void initDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.dialog = new Dialog(this.context, R.style.m_main_simpleAlertDialog);
        this.dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_simple_alert, null);
        if (this.message != null) {
            ((TextView) this.dialogView.findViewById(R.id.content)).setText(this.message);
        }
        if (this.confirmText != null) {
            ((TextView) this.dialogView.findViewById(R.id.confirm)).setText(this.confirmText);
        }
        if (this.cancelText != null) {
            ((TextView) this.dialogView.findViewById(R.id.cancel)).setText(this.cancelText);
        }
        this.dialogView.findViewById(R.id.confirm).setOnClickListener(this);
        this.dialogView.findViewById(R.id.cancel).setOnClickListener(this);
        this.dialog.setContentView(this.dialogView);
    }

    public void hideCancelButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34118, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the cancel button and gives confirm a different background drawable; it needs
        // dialogView, which each constructor builds through initDialog.
        this.dialogView.findViewById(R.id.cancel).setVisibility(View.GONE);
        this.dialogView.findViewById(R.id.confirm).setBackgroundResource(R.drawable.m_main_corner_bottom_bg_5dp_selector);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34120, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Clicks on any other id are only tracked; no listener method runs and the dialog stays
        // open.
        if (view.getId() == R.id.confirm) {
            if (this.buttonClickListener != null) {
                this.buttonClickListener.onConfirm();
            }
            this.dialog.dismiss();
        } else if (view.getId() == R.id.cancel) {
            if (this.buttonClickListener != null) {
                this.buttonClickListener.onCancel();
            }
            this.dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Updates the message on the existing view; a null message is stored but the text on screen
     * stays as it was.
     */
    public void setMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 34114, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.message = message;
        if (this.message != null) {
            ((TextView) this.dialogView.findViewById(R.id.content)).setText(message);
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each constructor already builds dialog, so this only rebuilds it if the field was set to
        // null afterwards.
        if (this.dialog == null) {
            initDialog();
        }
        // An Exception from Dialog.show is caught and dropped, so it never reaches the caller of
        // this method.
        try {
            this.dialog.show();
        } catch (Exception e) {
        }
    }

    public SimpleAlertDialog(Context context, onButtonClick buttonClickListener, String message, String confirmText, String cancelText) {
        this.context = context;
        this.buttonClickListener = buttonClickListener;
        // Labels are stored before initDialog so it can apply them; the three-argument constructor
        // leaves them null and the layout's labels stay.
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.message = message;
        initDialog();
    }
}
