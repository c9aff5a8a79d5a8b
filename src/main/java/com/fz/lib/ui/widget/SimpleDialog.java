/*
 * A themed Dialog built from an inflated layout holding a title, a message, cancel and confirm
 * buttons and a divider. Setters return the dialog, so calls can be chained before showing it.
 * Both buttons route to onClick, which passes the click to the first listener that is set and then
 * dismisses the dialog. Several setter names all write the same listener field, and that field
 * wins over the alias fields.
 */
package com.fz.lib.ui.widget;

import com.fz.lib.ui.R;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 应用通用盒子。
 */
public class SimpleDialog extends Dialog implements View.OnClickListener {

    /**
     * Passed to every PatchProxy.proxy call here; when a call reports isSupported, the method
     * returns the proxy result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;
    public View divider, contentView;
    /**
     * Every setter alias below writes this field, and currentListener checks it before any alias
     * field.
     */
    public OnDialogClickListener listener;
    /**
     * Other names callers give the listener; when listener is not set, the first of these that is
     * set hears the clicks.
     */
    public OnDialogClickListener clickListener, dialogClickListener, onDialogClickListener, dialogListener;
    /** The confirm button, under the name some callers use. */
    public TextView confirmTextView;

    public SimpleDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        // If the proxy handles construction, the method returns before inflating, and every view
        // field stays null.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31282, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating with a null root means the root element's layout parameters are not applied;
        // setContentView then supplies the dialog's own.
        contentView = LayoutInflater.from(context).inflate(R.layout.lib_ui_dialog_simple, null);
        titleView = contentView.findViewById(R.id.mTvTitle);
        messageView = contentView.findViewById(R.id.mTvMessage);
        cancelButton = contentView.findViewById(R.id.mBtnCancel);
        cancelButton.setOnClickListener(this);
        confirmButton = contentView.findViewById(R.id.mBtnConfirm);
        // Same object as confirmButton, so changing either changes the button itself.
        confirmTextView = confirmButton;
        confirmButton.setOnClickListener(this);
        divider = contentView.findViewById(R.id.mDivider);
        setContentView(contentView);
    }

    public SimpleDialog setCancelText(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 31285, new Class[]{String.class}, SimpleDialog.class);
        if (proxyResult.isSupported) {
            return (SimpleDialog) proxyResult.result;
        }
        cancelButton.setText(text);
        return this;
    }

    public SimpleDialog setConfirmText(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 31288, new Class[]{String.class}, SimpleDialog.class);
        if (proxyResult.isSupported) {
            return (SimpleDialog) proxyResult.result;
        }
        confirmButton.setText(text);
        return this;
    }

    public SimpleDialog setMessage(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 31284, new Class[]{String.class}, SimpleDialog.class);
        if (proxyResult.isSupported) {
            return (SimpleDialog) proxyResult.result;
        }
        messageView.setText(text);
        return this;
    }

    /**
     * Takes a String, so it overloads rather than overrides Dialog.setTitle(CharSequence); a
     * non-String CharSequence goes to the Dialog version instead.
     */
    public SimpleDialog setTitle(String title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 31283, new Class[]{String.class}, SimpleDialog.class);
        if (proxyResult.isSupported) {
            return (SimpleDialog) proxyResult.result;
        }
        titleView.setText(title);
        // Forces the title visible whatever its visibility in the inflated layout.
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31281, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Resolved on each click, so a listener set after the dialog is shown still receives
        // clicks.
        OnDialogClickListener listener = currentListener();
        if (v == cancelButton && listener != null) {
            listener.onCancelClick(v);
        } else if (v == confirmButton && listener != null) {
            listener.onConfirmClick(v);
        }
        // Dismisses on every click, even with no listener, and only after the callback, so the
        // callback runs while the dialog is still showing.
        dismiss();
        // Tracking runs on both the proxied and the normal path, after dismissal here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnDialogClickListener {
        void onCancelClick(View view);

        void onConfirmClick(View view);
    }

    public SimpleDialog hideCancelAndDivider() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31294, new Class[0], SimpleDialog.class);
        if (proxyResult.isSupported) {
            return (SimpleDialog) proxyResult.result;
        }
        // Hides the divider as well, so no stray separator is left next to the confirm button.
        cancelButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        return this;
    }

    private OnDialogClickListener currentListener() {
        if (listener != null) {
            return listener;
        }
        if (clickListener != null) {
            return clickListener;
        }
        if (dialogClickListener != null) {
            return dialogClickListener;
        }
        // Precedence is listener, clickListener, dialogClickListener, onDialogClickListener, then
        // dialogListener; it returns null when none is set.
        return onDialogClickListener != null ? onDialogClickListener : dialogListener;
    }

    /** A dialog with its title and message already set. */
    public SimpleDialog(@NonNull Context context, String title, String message) {
        // Goes through setTitle, so the title is also made visible.
        this(context);
        setTitle(title);
        setMessage(message);
    }

    public SimpleDialog setListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public SimpleDialog setOnDialogClickListener(OnDialogClickListener listener) {
        return setListener(listener);
    }

    public SimpleDialog setDialogClickListener(OnDialogClickListener listener) {
        return setListener(listener);
    }

    /**
     * Despite its name, this sets the single listener, so that listener also receives cancel
     * clicks.
     */
    public SimpleDialog setOnConfirmClickListener(OnDialogClickListener listener) {
        return setListener(listener);
    }

    /** Same as setMessage. */
    public SimpleDialog setContent(String text) {
        return setMessage(text);
    }

    /** Same as setTitle. */
    public SimpleDialog setTitleText(String title) {
        return setTitle(title);
    }

    public SimpleDialog setConfirmText(String text, int color) {
        setConfirmText(text);
        // color is an ARGB color value, not a resource ID; passing an ID here would give a wrong
        // color.
        confirmButton.setTextColor(color);
        return this;
    }
}
