/*
 * Wraps a Dialog that slides in at the bottom of the screen, with a full-width frame holding a
 * content view the caller supplies. The constructor sets the animation, cancel on outside touch
 * and gravity, then installs the frame. setContentView swaps the frame's single child, and show,
 * dismiss and isShowing pass straight through to the dialog.
 */
package com.prilavex.child.peiyin.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.prilavex.child.peiyin.R;

public class CustomDialogHelper {
	private Activity context;

	private Dialog dialog;

	private Window dialogWindow;

	private View contentView;
	
	private FrameLayout wrapLayout;

	public CustomDialogHelper(Activity context, int theme) {
		this.context = context;
		dialog = new Dialog(context, theme);
		setDialog();
	}

	private void setDialog() {
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setCanceledOnTouchOutside(true);
		dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
		setFrame();
	}

	private void setFrame() {
		DisplayMetrics m = context.getResources().getDisplayMetrics();
		wrapLayout = new FrameLayout(context);
		// The frame is as wide as the display in pixels and as tall as its content.
		ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(m.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Taps that reach the frame itself, rather than being consumed by the content, dismiss the
		// dialog.
		wrapLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(wrapLayout, layoutParams);
	}

	public void setContentView(View v,  FrameLayout.LayoutParams layoutParams) {
		// Clearing first keeps exactly one content child, so repeated calls replace views rather
		// than stack them.
		wrapLayout.removeAllViews();
		wrapLayout.addView(v, layoutParams);
		contentView = v;
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public boolean isShowing() {
		return dialog != null ? dialog.isShowing() : false;
	}
}
