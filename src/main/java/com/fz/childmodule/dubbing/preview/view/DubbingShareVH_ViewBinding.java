/*
 * Wires DubbingShareVH to its inflated layout with ButterKnife: the constructor looks up
 * layoutVipBuy and seven clickable views in source, and unbind removes the click wiring. Each
 * clickable view gets its own DebouncingOnClickListener, whose doClick forwards to target.onClick,
 * and that method branches on the view id. The view references are kept in fields so that unbind
 * can remove their listeners. target is shared by all the listeners and is cleared on unbind.
 * Calls must come in order: construct once on the UI thread, then unbind at most once, because a
 * second unbind throws.
 */
package com.fz.childmodule.dubbing.preview.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubbingShareVH_ViewBinding implements Unbinder {
    /**
     * The Robust patch loader sets this slot when a patch covers this class; while it is null,
     * PatchProxy reports the call as unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder that receives the bound field and the forwarded clicks; it is null after unbind.
     */
    public DubbingShareVH target;
    public View btnCloseView;
    public View btnFriendView;
    public View btnQQZoneView;
    public View btnQQView;
    public View layoutRootView;
    public View btnWechatView;
    public View btnOpenVipView;

    @UiThread
    public DubbingShareVH_ViewBinding(final DubbingShareVH target, View source) {
        this.target = target;

        // If the id is missing from source, or the view is not a LinearLayout, this fails at once
        // with an IllegalStateException that carries the description string.
        target.layoutVipBuy = Utils.findRequiredViewAsType(source, R.id.layoutVipBuy, "field 'layoutVipBuy'", LinearLayout.class);

        // The same local variable is reused for each lookup; the field assignment that follows
        // keeps each reference for unbind.
        View view = Utils.findRequiredView(source, R.id.btnWechat, "method 'onClick'");
        btnWechatView = view;
        // The debouncing base class drops a second click that arrives before its posted reset
        // runs, so a fast double tap on a share button triggers one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // A separate patch slot for this anonymous listener class alone.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5978, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Passes the clicked view itself, so DubbingShareVH.onClick can tell the buttons
                // apart by id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFriend, "method 'onClick'");
        btnFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5979, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnQQ, "method 'onClick'");
        btnQQView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5980, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnQQZone, "method 'onClick'");
        btnQQZoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5981, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        // layoutRoot is wired like a button; in the holder a tap on it dismisses, the same as
        // btnClose.
        view = Utils.findRequiredView(source, R.id.layoutRoot, "method 'onClick'");
        layoutRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5982, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5983, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOpenVip, "method 'onClick'");
        btnOpenVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5984, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5977, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // target is read into a local and the field is nulled before the listeners are cleared, so
        // a second call hits the exception instead of repeating the cleanup on null fields.
        DubbingShareVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each anonymous listener captured target; removing the listeners means these views no
        // longer keep the holder reachable.
        btnWechatView.setOnClickListener(null);
        btnWechatView = null;
        btnFriendView.setOnClickListener(null);
        btnFriendView = null;
        btnQQView.setOnClickListener(null);
        btnQQView = null;
        btnQQZoneView.setOnClickListener(null);
        btnQQZoneView = null;
        layoutRootView.setOnClickListener(null);
        layoutRootView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnOpenVipView.setOnClickListener(null);
        btnOpenVipView = null;
    }
}
