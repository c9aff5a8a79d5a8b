/*
 * Attaches debounced click listeners to the buy button, the close button and the root layout of a
 * ShowDetailSvipBuyTipVH. Each listener forwards the clicked view to the holder's onClick, and
 * unbind removes all three. No holder fields are set; the binding keeps the three views itself so
 * it can later detach their listeners. The constructor must run first, and unbind may run only
 * once.
 */
package com.fz.childmodule.dubbing.show.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowDetailSvipBuyTipVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ShowDetailSvipBuyTipVH target;

    public View btnBuy;
    public View btnClose;
    public View layoutRoot;

    @UiThread
    public ShowDetailSvipBuyTipVH_ViewBinding(final ShowDetailSvipBuyTipVH target, View source) {
        this.target = target;

        // The lookup fails with the "method 'onClick'" message if the layout lacks this id; the
        // same holds for the next two lookups.
        View view = Utils.findRequiredView(source, R.id.btnBuy, "method 'onClick'");
        btnBuy = view;
        // The listener captures the final target parameter, not the field, so clearing the field
        // in unbind does not stop it; only removing the listener does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6323, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
        btnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6324, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutRoot, "method 'onClick'");
        layoutRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6325, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6322, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // target is cleared right after the check, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each view's listener is removed before its reference is dropped, in the same order the
        // views were bound.
        btnBuy.setOnClickListener(null);
        btnBuy = null;
        btnClose.setOnClickListener(null);
        btnClose = null;
        layoutRoot.setOnClickListener(null);
        layoutRoot = null;

    }
}
