/*
 * Connects the search view holder to its inflated layout: the constructor fills the holder's edit
 * field and cancel text, and routes clicks on the cancel text and on the edit layout to the
 * holder's single onClick. unbind reverses this and may run only once per binding, because the
 * second call finds target already null and throws.
 */
package com.fz.childmodule.mine.collection.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSearchVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZSearchVH target;

    /**
     * Kept so unbind can detach the cancel listener without going back through the target, whose
     * fields it has already cleared by then.
     */
    public View viewTextCancle;

    /**
     * The edit layout has no field on the holder, so this reference is the only way unbind can
     * reach it to remove its listener.
     */
    public View viewLayoutEdit;

    @UiThread
    public FZSearchVH_ViewBinding(final FZSearchVH target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.textCancle, "field 'textCancle' and method 'onClick'");
        target.textCancle = Utils.castView(view, R.id.textCancle, "field 'textCancle'", TextView.class);
        viewTextCancle = view;
        // Both listeners call the same target.onClick, so the holder must tell the cancel text and
        // edit layout apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // If a Robust patch handles this click, the patched code runs and the original
                // forwarding is skipped.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 16993, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutEdit, "method 'onClick'");
        viewLayoutEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 16994, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16992, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSearchVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw instead of nulling fields twice.
        this.target = null;

        target.editSearch = null;
        target.textCancle = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, and through
        // them the holder, reachable.
        viewTextCancle.setOnClickListener(null);
        viewTextCancle = null;
        viewLayoutEdit.setOnClickListener(null);
        viewLayoutEdit = null;
    }
}
