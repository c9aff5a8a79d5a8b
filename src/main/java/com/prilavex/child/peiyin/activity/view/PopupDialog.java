/*
 * Shows content in a dialog pinned to the bottom centre of the screen, animated with the dialog
 * animation style and dismissed by a tap outside it. All content goes into one FrameLayout
 * wrapper, so each setContentView(View) replaces what was shown before.
 */
package com.prilavex.child.peiyin.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.prilavex.child.peiyin.R;

public class PopupDialog extends Dialog {
	private FrameLayout contentFrame;

	public PopupDialog(Context context) {
		super(context,R.style.PopupDialogStyle);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		window.getAttributes().windowAnimations = R.style.DialogAnimation;
		setCanceledOnTouchOutside(true);
		contentFrame = new FrameLayout(context);
		// This two-argument call reaches Dialog's own method, not the one-argument override below,
		// and makes the full-width, content-high frame the dialog's root.
		setContentView(contentFrame, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void setContentView(View view) {
		contentFrame.removeAllViews();
		contentFrame.addView(view);
	}
}
