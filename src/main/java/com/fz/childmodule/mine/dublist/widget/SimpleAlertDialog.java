/*
 * Builds a two-button confirmation dialog around a custom layout and reports which button was
 * pressed. Both constructors store the context, listener and texts, then call setupDialog.
 * setupDialog inflates the layout, writes any non-null texts into it and makes this object the
 * click handler for both buttons. show displays the dialog, rebuilding it first if it is missing.
 * onClick passes confirm or cancel to the listener, dismisses the dialog and records the click
 * with the analytics helper.
 */
package com.fz.childmodule.mine.dublist.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimpleAlertDialog implements View.OnClickListener {

    /**
     * Static redirect read by every PatchProxy.proxy guard below; when a call reports isSupported,
     * the patch has handled it and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public Dialog dialog;
    public View dialogView;
    public String content;
    public String confirmText;
    public String cancelText;
    public onButtonClick listener;

    /**
     * Leaves confirmText and cancelText null, so both buttons keep the text the layout defines.
     */
    public SimpleAlertDialog(Context context, onButtonClick listener , String content) {
        this.context = context;
        this.listener = listener;
        this.content = content;
        setupDialog();
    }

    public SimpleAlertDialog(Context context, onButtonClick listener, String content, String confirmText, String cancelText) {
        this.context = context;
        this.listener = listener;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.content = content;
        setupDialog();
    }

    /**
     * Called from both constructors, so every field it reads must already be assigned before the
     * call, as both constructors do.
     */
    public final void setupDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17851, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dialog = new Dialog(context, R.style.module_mine_simpleAlertDialog);
        // Inflated with no parent; setContentView at the end attaches it to the dialog window.
        dialogView = LayoutInflater.from(context).inflate(R.layout.module_mine_dialog_simple_alert, null);
        // Null texts are skipped rather than written, so the layout's default strings stay in
        // place.
        if (content != null) {
            ((TextView) dialogView.findViewById(R.id.content)).setText(content);
        }
        if(confirmText != null) {
            ((TextView) dialogView.findViewById(R.id.confirm)).setText(confirmText);
        }
        if(cancelText != null) {
            ((TextView) dialogView.findViewById(R.id.cancel)).setText(cancelText);
        }
        // Both buttons lead to onClick on this object, which tells them apart by view id.
        dialogView.findViewById(R.id.confirm).setOnClickListener(this);
        dialogView.findViewById(R.id.cancel).setOnClickListener(this);
        dialog.setContentView(dialogView);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17854, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // dialog is a public field and setupDialog can return early through the patch guard, so it
        // may be null here; rebuilding covers that case.
        if (dialog == null) {
            setupDialog();
        }
        // Any exception from Dialog.show is caught and logged at verbose level, so show does not
        // pass it on to the caller.
        try {
            dialog.show();
        } catch (Exception e) {
            Log.v("", "dialog show failed!");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tracking also runs on the patched path, so the click is recorded whichever path handles
        // it.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17855, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.confirm) {
            // The listener is optional; with none set the dialog still closes.
            if (listener != null) {
                listener.onConfirm();
            }
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            dialog.dismiss();

        } else if (v.getId() == R.id.cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            dialog.dismiss();
        }
        // A view with neither id skips both branches and is only tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callback for the two buttons; one method fires for each press that reaches a matching branch
     * in onClick.
     */
    public interface onButtonClick{
        void onConfirm();
        void onCancel();
    }
}
