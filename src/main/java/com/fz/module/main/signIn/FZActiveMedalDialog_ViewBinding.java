/*
 * Connects FZActiveMedalDialog's three view fields to its layout and makes the confirm view
 * dismiss the dialog. The constructor looks up each required view by id, stores the target and
 * attaches a debounced click listener. unbind undoes all of that: it nulls the target's fields,
 * detaches the listener and forgets the target. A binding can be unbound only once.
 */
package com.fz.module.main.signIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatDialog;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZActiveMedalDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held so that the click handler can dismiss the dialog and unbind can clear its fields. It is
     * null after unbind.
     */
    public FZActiveMedalDialog bindingTarget;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    public View sureView;

    @UiThread
    public FZActiveMedalDialog_ViewBinding(FZActiveMedalDialog bindingTarget, View view) {
        this.bindingTarget = bindingTarget;
        // Throws if the layout has no view with this id or the view is of another type. The quoted
        // text appears only in that error.
        bindingTarget.mImgMedal = Utils.findRequiredViewAsType(view, R.id.img_medal, "field 'mImgMedal'", ImageView.class);
        bindingTarget.mTvIsGet = Utils.findRequiredViewAsType(view, R.id.tv_is_get, "field 'mTvIsGet'", TextView.class);
        bindingTarget.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
        sureView = Utils.findRequiredView(view, R.id.tv_sure, "method 'onViewClicked'");
        // The debouncing base class ignores rapid repeat clicks, so a quick double tap dismisses
        // only once.
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 33996, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                AppCompatDialog dialog = bindingTarget;
                // Uses the dialog's own dismiss patch hook when one is installed; otherwise the
                // dialog is dismissed directly.
                if (!PatchProxy.proxy(new Object[0], dialog, FZActiveMedalDialog.changeQuickRedirect, false, 33994, new Class[0], Void.TYPE).isSupported) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZActiveMedalDialog bindingTarget = this.bindingTarget;
        // The first call nulls the target, so a second call always throws here.
        if (bindingTarget == null) throw new IllegalStateException("Bindings already cleared.");
        this.bindingTarget = null;
        bindingTarget.mImgMedal = null;
        bindingTarget.mTvIsGet = null;
        bindingTarget.mTvContent = null;
        // Detaching the listener drops the view's reference to this binding and to the dialog.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
