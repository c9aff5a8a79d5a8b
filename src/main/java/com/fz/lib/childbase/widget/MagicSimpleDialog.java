/*
 * A dialog that inflates one layout, looks up its title, message, tag, tip, extra and button
 * views, and sends button clicks to a SimpleDialog.OnDialogClickListener. Setters return the
 * dialog for chaining, and the title, tag and extra setters also make their view visible. Several
 * members are aliases: textMessage, textTip and contentText point at existing views, five listener
 * fields are checked in a fixed order, and setMessage and setContent both write the message view.
 */
package com.fz.lib.childbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.lib.childbase.R;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 带标题、消息、标签和取消/确认按钮的弹窗
 */
public class MagicSimpleDialog extends Dialog implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView titleView, contentTextView, messageView;
    public TextView cancelButton, confirmButton, tagView;
    public ImageView closeButton;
    public View rootView;
    /** The tip line under the message, hidden until a caller shows it. */
    public TextView tipView;
    /** The extra line under the tip, shown by {@link #setExtraText(String)}. */
    public TextView extraView;
    /** The line between the content and the buttons. */
    public View dividerView;
    /** Same views as messageView, tipView and contentTextView, under the names some callers use. */
    public TextView textMessage, textTip, contentText;
    /**
     * Set by setOnDialogClickListener and setDialogClickListener, and checked first by
     * getDialogClickListener.
     */
    public SimpleDialog.OnDialogClickListener listener;
    /** The same button listener under the other names screens set it by. */
    public SimpleDialog.OnDialogClickListener onDialogClickListener, dialogClickListener, clickListener,
            simpleDialogListener;

    public MagicSimpleDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28967, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent, so the root's own layout params are dropped and
        // setContentView sizes it.
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.lib_childbase_dialog_magic, null);
        titleView = rootView.findViewById(R.id.mTvTitle);
        messageView = rootView.findViewById(R.id.mTvMessage);
        contentTextView = rootView.findViewById(R.id.message);
        tagView = rootView.findViewById(R.id.mTvTag);
        cancelButton = rootView.findViewById(R.id.mBtnCancel);
        // Cancel, confirm and close all route to onClick, which dismisses the dialog after any of
        // them.
        cancelButton.setOnClickListener(this);
        confirmButton = rootView.findViewById(R.id.mBtnConfirm);
        confirmButton.setOnClickListener(this);
        closeButton = rootView.findViewById(R.id.mImageClose);
        closeButton.setOnClickListener(this);
        tipView = rootView.findViewById(R.id.mTvTip);
        extraView = rootView.findViewById(R.id.mTvTips);
        dividerView = rootView.findViewById(R.id.mDivider);
        // The aliases are assigned after the lookups and hold the same view objects. Reassigning
        // one field later does not update its alias.
        textMessage = messageView;
        textTip = tipView;
        contentText = contentTextView;
        setContentView(rootView);
    }


    public MagicSimpleDialog setCancelText(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 28971, new Class[]{String.class}, MagicSimpleDialog.class);
        if (proxyResult.isSupported) {
            return (MagicSimpleDialog) proxyResult.result;
        }
        cancelButton.setText(text);
        return this;
    }

    public MagicSimpleDialog setConfirmText(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 28975, new Class[]{String.class}, MagicSimpleDialog.class);
        if (proxyResult.isSupported) {
            return (MagicSimpleDialog) proxyResult.result;
        }
        confirmButton.setText(text);
        return this;
    }

    public MagicSimpleDialog setMessageText(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 28969, new Class[]{String.class}, MagicSimpleDialog.class);
        if (proxyResult.isSupported) {
            return (MagicSimpleDialog) proxyResult.result;
        }
        messageView.setText(text);
        return this;
    }

    public MagicSimpleDialog setTagText(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 28972, new Class[]{String.class}, MagicSimpleDialog.class);
        if (proxyResult.isSupported) {
            return (MagicSimpleDialog) proxyResult.result;
        }
        // The tag view is made visible only here; until this call it keeps the visibility from the
        // layout.
        tagView.setVisibility(View.VISIBLE);
        tagView.setText(text);
        return this;
    }


    public MagicSimpleDialog setTitleText(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 28968, new Class[]{String.class}, MagicSimpleDialog.class);
        if (proxyResult.isSupported) {
            return (MagicSimpleDialog) proxyResult.result;
        }
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
        return this;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28966, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Close notifies no listener, while cancel and confirm call theirs when one is set. Every
        // click then dismisses, and tracking runs last, on the patched path too.
        SimpleDialog.OnDialogClickListener listener = getDialogClickListener();
        if(view == cancelButton && listener != null) {
            listener.onCancelClick(view);
        } else if(view == confirmButton && listener != null) {
            listener.onConfirmClick(view);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The button listener, whichever of its names a screen set it by.
     */
    public SimpleDialog.OnDialogClickListener getDialogClickListener() {
        // The array order decides priority, so listener, set by the two setters here, wins over
        // any other field a screen assigned directly.
        SimpleDialog.OnDialogClickListener[] all = {listener, onDialogClickListener, dialogClickListener,
                clickListener, simpleDialogListener};
        for (SimpleDialog.OnDialogClickListener l : all) {
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    /**
     * Sets the message text (the same as {@link #setMessageText}).
     */
    /** Same as setOnDialogClickListener. */
    public MagicSimpleDialog setDialogClickListener(SimpleDialog.OnDialogClickListener listener) {
        return setOnDialogClickListener(listener);
    }

    public MagicSimpleDialog setOnDialogClickListener(SimpleDialog.OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Same as setMessageText. */
    public MagicSimpleDialog setMessage(String text) {
        return setMessageText(text);
    }

    /** Shows the given text on the extra line. */
    public MagicSimpleDialog setExtraText(String text) {
        extraView.setText(text);
        extraView.setVisibility(View.VISIBLE);
        return this;
    }

    public MagicSimpleDialog setContent(String text) {
        // Writes messageView, not contentTextView, just as setMessage does.
        return setMessageText(text);
    }

    public TextView getMessageView() {
        return messageView;
    }

    /**
     * Returns the view with id message, which none of the setters here writes.
     */
    public TextView getContentTextView() {
        return contentTextView;
    }
}
