/*
 * Binds FZCollectionDelVH's delete button from an inflated view. The constructor finds the
 * required btnDel view, stores it in the holder and routes its clicks through a debouncing
 * listener to the holder's onClick. unbind reverses this once, clearing the holder's field and the
 * listener.
 */
package com.fz.childmodule.mine.collection.view.viewHolder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollectionDelVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZCollectionDelVH target;

    public View view;

    @UiThread
    public FZCollectionDelVH_ViewBinding(final FZCollectionDelVH target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted description when the layout lacks btnDel, so a
        // layout mismatch shows up at bind time.
        View view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onClick'");
        target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
        // Kept here so that unbind can remove the listener after the holder's field has been
        // cleared.
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 16949, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16948, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollectionDelVH target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnDel = null;
        view.setOnClickListener(null);
        this.view = null;
    }
}
