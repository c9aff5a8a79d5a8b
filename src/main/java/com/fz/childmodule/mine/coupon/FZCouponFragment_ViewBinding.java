/*
 * Looks up FZCouponFragment's top tab bar and view pager in the inflated view and assigns them to
 * its fields. unbind nulls both fields. It can run only once, because target is cleared on the
 * first call.
 */
package com.fz.childmodule.mine.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCouponFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZCouponFragment target;

    @UiThread
    public FZCouponFragment_ViewBinding(FZCouponFragment target, View source) {
        this.target = target;

        // Both lookups are required and throw if the layout lacks topBar or viewpager, so init in
        // the fragment can use both fields without null checks.
        target.mTopTabBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopTabBar'", FZTopTabBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17012, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCouponFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the fragment drop its references to the destroyed views.
        target.mTopTabBar = null;
        target.mViewPager = null;
    }
}
