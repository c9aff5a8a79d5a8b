/*
 * Connects FZCourseCategroyView to the views of its inflated layout. The constructor looks up each
 * required view by id under source, stores some of them in the target's fields, and routes clicks
 * on three of them to target.onClick; unbind undoes this. ButterKnife's bind call finds this class
 * by the target's class name and runs the constructor with the target and its root view, so every
 * id looked up here must exist under source or construction fails. unbind may run only once,
 * because the target reference is dropped before anything else is cleared.
 */
package com.fz.childmodule.mclass.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCourseCategroyView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZCourseCategroyView target;

    /**
     * These hold the clickable views so unbind can remove their listeners; resetBtn and okBtn are
     * checked as TextView but are not stored on the target.
     */
    public View viewClickView;
    public View resetBtnView;
    public View okBtnView;

    @UiThread
    public FZCourseCategroyView_ViewBinding(final FZCourseCategroyView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent, so a layout without viewClick fails here rather than on a later click.
        view = Utils.findRequiredView(source, R.id.viewClick, "field 'viewClick' and method 'onClick'");
        target.viewClick = view;
        viewClickView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When a patch registered on changeQuickRedirect handles this call, isSupported is
                // true and the forwarding to the target is skipped; each listener here follows
                // that pattern with its own id number.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16259, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.scrollContentView = Utils.findRequiredViewAsType(source, R.id.scrollContentView, "field 'scrollContentView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.resetBtn, "field 'resetBtn' and method 'onClick'");
        // castView throws if the view is not a TextView, while the listener below is still
        // attached to the plain View.
        Utils.castView(view, R.id.resetBtn, "field 'resetBtn'", TextView.class);
        resetBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16260, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.okBtn, "field 'okBtn' and method 'onClick'");
        Utils.castView(view, R.id.okBtn, "field 'okBtn'", TextView.class);
        okBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16261, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCourseCategroyView target = this.target;
        // A second unbind finds target null and throws, because the line below clears it on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollContentView = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // reference the target.
        viewClickView.setOnClickListener(null);
        viewClickView = null;
        resetBtnView.setOnClickListener(null);
        resetBtnView = null;
        okBtnView.setOnClickListener(null);
        okBtnView = null;
    }
}
