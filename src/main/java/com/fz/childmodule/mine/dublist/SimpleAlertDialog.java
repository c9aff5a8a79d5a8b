/*
 * Builds a two-button confirm/cancel dialog from a fixed layout and hands each button press to a
 * caller-supplied listener. The constructor stores the context, listener and message and inflates
 * the view at once, so the message must be known when the object is created. show() only displays
 * the prepared dialog. A click on either button runs the listener first and then dismisses the
 * dialog.
 */
package com.fz.childmodule.mine.dublist;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.handmark.pulltorefresh.library.internal.CLog;

public class SimpleAlertDialog implements View.OnClickListener {

	/**
	 * Callbacks for the plain confirm/cancel case; onClick calls this listener whenever it is set.
	 */
	public interface onButtonClick {
		void onConfirm();
		void onCancel();
	}

	public interface onButtonClickDelAttention {
		void onConfirm(int position);
		void onCancel();
	}

	private Dialog dialog;
	private Context context;
	private View dialogView;
	private onButtonClick buttonListener;
	private onButtonClickDelAttention attentionListener;
	private String message;
	private int confirmTextColor;
	private int cancelTextColor;
	private String cancelText;
	private String confirmText;
	private int position;

	public SimpleAlertDialog(Context context, onButtonClick listener, String message) {
		this.context = context;
		this.buttonListener = listener;
		this.message = message;
		initViews();
	}

	/**
	 * Inflates the layout with no parent and fills in the message text only when it is non-null.
	 * Each label override applies only when it is non-null or non-zero at the time this runs. This
	 * object becomes the click handler for both buttons.
	 */
	private void initViews() {
		dialog = new Dialog(context, R.style.module_mine_simpleAlertDialog);
		dialogView = LayoutInflater.from(context).inflate(R.layout.module_mine_dialog_simple_alert, null);

		if (message != null) {
			((TextView) dialogView.findViewById(R.id.content)).setText(message);
		}

		if (confirmText != null) {
			((TextView) dialogView.findViewById(R.id.confirm)).setText(confirmText);
		}

		if (confirmTextColor != 0) {
			((TextView) dialogView.findViewById(R.id.confirm)).setTextColor(confirmTextColor);
		}

		if (cancelText != null) {
			((TextView) dialogView.findViewById(R.id.cancel)).setText(cancelText);
		}

		if (cancelTextColor != 0) {
			((TextView) dialogView.findViewById(R.id.cancel)).setTextColor(cancelTextColor);
		}

		dialogView.findViewById(R.id.confirm).setOnClickListener(this);
		dialogView.findViewById(R.id.cancel).setOnClickListener(this);

		dialog.setContentView(dialogView);
	}

	public void show() {
		if (dialog == null) {
			initViews();
		}
		// Any exception from Dialog.show is logged and swallowed, so callers never see a failed
		// show.
		try {
			dialog.show();
		} catch (Exception e) {
			CLog.b("", "dialog show failed!");
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// When both listeners are set, only buttonListener is called. The dialog is dismissed even
		// if neither listener is set.
		if (id == R.id.confirm) {
			if (buttonListener != null) {
				buttonListener.onConfirm();
			} else if (attentionListener != null) {
				attentionListener.onConfirm(position);
			}
			dialog.dismiss();
		} else if (id == R.id.cancel) {
			if (buttonListener != null) {
				buttonListener.onCancel();
			} else if (attentionListener != null) {
				attentionListener.onCancel();
			}
			dialog.dismiss();
		}
	}
}
