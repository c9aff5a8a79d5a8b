/*
 * Binds FZEarAudioChannelsFragment's views and the back button's click handler. The constructor
 * looks up the required views in the inflated layout and routes taps on the back view to
 * target.onClick. unbind releases the target and the views and may run only once per binding.
 */
package com.fz.childmodule.mclass.ui.ear.audio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEarAudioChannelsFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZEarAudioChannelsFragment target;
    public View imgBackView;

    @UiThread
    public FZEarAudioChannelsFragment_ViewBinding(FZEarAudioChannelsFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the layout has no view with that id or the view has a
        // different type, so binding fails at once instead of leaving a null field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
        this.imgBackView = view;
        // DebouncingOnClickListener drops repeated taps that arrive close together before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 10829, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10828, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZEarAudioChannelsFragment target = this.target;
        // A second unbind call reaches this point with target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        // The listener is removed so that the back view no longer keeps the fragment reachable.
        this.imgBackView.setOnClickListener(null);
        this.imgBackView = null;
    }
}
