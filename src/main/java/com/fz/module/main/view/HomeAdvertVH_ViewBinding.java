/*
 * Fills HomeAdvertVH's five view fields by looking up their ids in an inflated source view, and
 * clears them all again on unbind. The constructor must run before any of those fields is used,
 * and each binding can be unbound only once.
 */
package com.fz.module.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * description: 首页广告
 */
public class HomeAdvertVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields were set; unbind sets this to null to mark the binding as cleared.
     */
    public HomeAdvertVH target;

    @UiThread
    public HomeAdvertVH_ViewBinding(HomeAdvertVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has a different type, and
        // the quoted text names the field in that error.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", CardView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.textTile = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTile'", TextView.class);
        target.textTag = Utils.findRequiredViewAsType(source, R.id.textTag, "field 'textTag'", TextView.class);
        target.textSubTag = Utils.findRequiredViewAsType(source, R.id.textSubTag, "field 'textSubTag'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HomeAdvertVH target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every bound view field to null so the holder no longer refers to the layout.
        target.layoutRoot = null;
        target.imgBg = null;
        target.textTile = null;
        target.textTag = null;
        target.textSubTag = null;

    }
}
