/*
 * Connects a FeedBackTabFragment to its layout. The constructor looks up the pager and the tab bar
 * under the given root and stores them in the fragment. unbind nulls both fields and may run only
 * once.
 */
package com.fz.childmodule.mine.feedback;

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

public class FeedBackTabFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FeedBackTabFragment target;

    @UiThread
    public FeedBackTabFragment_ViewBinding(FeedBackTabFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch fails here rather than later in initView.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", FZTopTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When an installed Robust patch reports this method as handled, the patch result replaces
        // the body below.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17963, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FeedBackTabFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first means a repeated unbind throws instead of clearing fields
        // twice.
        this.target = null;

        target.viewPager = null;
        target.topBar = null;
    }
}
