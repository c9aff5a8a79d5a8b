/*
 * Attaches the guide holder's five view fields and wires its OK button to the holder's onClick.
 * The button has no field of its own, so its view is kept in btnOkView. unbind nulls the five
 * fields, removes the button's listener and drops both references, and it throws if called a
 * second time.
 */
package com.fz.childmodule.mclass.ui.ear.audio;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEarAudioCollectGuideVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZEarAudioCollectGuideVH target;

    public View btnOkView;

    @UiThread
    public FZEarAudioCollectGuideVH_ViewBinding(final FZEarAudioCollectGuideVH target, View source) {
        this.target = target;

        target.mLayoutWrapper = Utils.findRequiredViewAsType(source, R.id.layoutWrapper, "field 'mLayoutWrapper'", RelativeLayout.class);
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'mImgBg'", ImageView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'mImgIcon'", ImageView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'mTextName'", TextView.class);
        target.mTextTip = Utils.findRequiredViewAsType(source, R.id.textTip, "field 'mTextTip'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClick'");
        btnOkView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Inside the listener, this is the listener itself, while changeQuickRedirect
                // resolves to the enclosing class's static hook.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 10841, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZEarAudioCollectGuideVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutWrapper = null;
        target.mImgBg = null;
        target.mImgIcon = null;
        target.mTextName = null;
        target.mTextTip = null;

        // The listener holds target, so it is removed before the reference is dropped; this stops
        // the button from keeping the holder reachable.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
