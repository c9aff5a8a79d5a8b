package refactor.common.baseUi;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * A question (title and message) with a cancel and a confirm button, named by the caller; the
 * listener hears which one was pressed. The dialog closes on a press unless auto-dismiss is off.
 */
public class ConfirmDialog extends AlertDialog {

    public interface ConfirmDialogListener {
        void onConfirm();

        default void onCancel() {
        }
    }

    private final ConfirmDialogListener mListener;
    private boolean mAutoDismiss = true;

    public ConfirmDialog(Context context, String message, String cancelText, String sureText,
                         ConfirmDialogListener listener) {
        this(context, null, message, cancelText, sureText, listener);
    }

    public ConfirmDialog(Context context, String title, String message, String cancelText, String sureText,
                         ConfirmDialogListener listener) {
        super(context);
        mListener = listener;
        if (title != null) {
            setTitle(title);
        }
        setMessage(message);
        // Listeners are attached after show() so that auto-dismiss can be turned off.
        setButton(BUTTON_NEGATIVE, cancelText, (OnClickListener) null);
        setButton(BUTTON_POSITIVE, sureText, (OnClickListener) null);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
    }

    @Override
    public void show() {
        super.show();
        getButton(BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAutoDismiss) {
                    dismiss();
                }
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        getButton(BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAutoDismiss) {
                    dismiss();
                }
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
    }
}
