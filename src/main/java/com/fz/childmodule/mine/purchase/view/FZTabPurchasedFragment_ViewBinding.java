/*
 * Connects the fragment's topBar and viewPager fields to the views in its inflated layout and
 * clears them again. The constructor looks up each view by id and expected type. unbind nulls both
 * fields and the stored fragment, so a second call throws.
 */
package com.fz.childmodule.mine.purchase.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.coupon.FZTopTabBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTabPurchasedFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZTabPurchasedFragment fragment;

    @UiThread
    public FZTabPurchasedFragment_ViewBinding(FZTabPurchasedFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in its message.
        fragment.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", FZTopTabBar.class);
        fragment.viewPager =  Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19705, new Class[0], Void.TYPE).isSupported) return;
        FZTabPurchasedFragment target = this.fragment;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }else {
            // Clearing the fragment reference first is what makes a repeated unbind hit the
            // exception above.
            this.fragment = null;
            target.topBar = null;
            target.viewPager = null;
        }
    }
}
