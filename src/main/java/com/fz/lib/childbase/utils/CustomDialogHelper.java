/*
 * Builds an animated dialog pinned to the bottom of the screen that holds caller views in a
 * full-width FrameLayout. The constructor creates the dialog with the given theme. initDialog then
 * sets the animation, cancel on outside touch and bottom gravity, and initContainer makes the
 * container the dialog's content. The container therefore exists before setContentView can be
 * called. A tap on the container dismisses the dialog through DismissClickListener.
 */
package com.fz.lib.childbase.utils;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.fz.lib.childbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public FrameLayout container;
    public Dialog dialog;
    public Window window;

    public CustomDialogHelper(Activity activity, int themeResId) {
        this.activity = activity;
        this.dialog = new Dialog(activity, themeResId);
        initDialog();
    }

    private void initDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27969, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.dialog.getWindow().getAttributes().windowAnimations = R.style.lib_childbase_DialogAnimation;
        this.dialog.setCanceledOnTouchOutside(true);
        // window must be set before the gravity call below, which uses it.
        this.window = this.dialog.getWindow();
        // The dialog sits at the screen foot.
        this.window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        initContainer();
    }

    private void initContainer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27970, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        this.container = new FrameLayout(this.activity);
        // Width is the display width in pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(displayMetrics.widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A tap on the container dismisses the dialog, in addition to the cancel on outside touch
        // set earlier.
        this.container.setOnClickListener(new DismissClickListener(this));
        this.dialog.setContentView(this.container, layoutParams);
    }

    /** Puts the view (with its layout params) in the dialog, in place of what it showed before. */
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Removing the old views first keeps only one caller view in the container at a time.
        container.removeAllViews();
        container.addView(view, params);
    }

    public void show() {
        // Calling show while the dialog is already showing does nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27973, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
