package com.prilavex.child.peiyin.activity.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * A question with a confirm and a cancel button; the listener hears which one was pressed.
 */
public class ConfirmDialog extends AlertDialog {

    public interface ConfirmDialogListener {
        void onConfirm();

        default void onCancel() {
        }
    }

    /**
     * Confirming an action on a user (e.g. unfollow): the user's id comes back with the answer.
     */
    public interface AttentionDialogListener {
        void onConfirm(int uid);

        default void onCancel() {
        }
    }

    private ConfirmDialogListener mListener;
    private AttentionDialogListener mAttentionListener;
    private int mUid;
    private boolean mCancelShown = true;
    private String mNegativeText;
    private Integer mConfirmTextColor;

    public ConfirmDialog(Context context, ConfirmDialogListener listener, String message) {
        this(context, listener, message, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel));
    }

    public ConfirmDialog(Context context, ConfirmDialogListener listener, String message, String sureText,
                         String cancelText) {
        super(context);
        mListener = listener;
        mNegativeText = cancelText;
        setMessage(message);
        setButton(BUTTON_POSITIVE, sureText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirm();
            }
        });
    }

    public ConfirmDialog(Context context, AttentionDialogListener listener, String message, int uid) {
        this(context, (ConfirmDialogListener) null, message);
        mAttentionListener = listener;
        mUid = uid;
    }

    private void confirm() {
        if (mListener != null) {
            mListener.onConfirm();
        }
        if (mAttentionListener != null) {
            mAttentionListener.onConfirm(mUid);
        }
    }

    private void cancelled() {
        if (mListener != null) {
            mListener.onCancel();
        }
        if (mAttentionListener != null) {
            mAttentionListener.onCancel();
        }
    }

    /** Text of the cancel button. */
    public void setNegativeText(String text) {
        mNegativeText = text;
    }

    /** Colour of the confirm button's text (e.g. red for a destructive action). */
    public void setTextColor(int color) {
        mConfirmTextColor = color;
    }

    public void hideCancel() {
        mCancelShown = false;
    }

    public void hideCancelButton() {
        hideCancel();
    }

    /** The dialog stays open when the outside is touched. */
    public void init() {
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        if (mCancelShown) {
            setButton(BUTTON_NEGATIVE, mNegativeText, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelled();
                }
            });
        }
        super.show();
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null && mConfirmTextColor != null) {
            positive.setTextColor(mConfirmTextColor);
        }
    }

    public void showDialog() {
        show();
    }
}
