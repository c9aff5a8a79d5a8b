/*
 * Activity for the coupon screen. It titles the page and returns a new FZCouponFragment from
 * createFragment as its content. createIntent gives callers a plain explicit intent that opens it.
 */
package com.fz.childmodule.mine.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 我的优惠券
 */
public class FZCouponActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The intent carries no extras, so the screen needs nothing from its caller beyond a context.
     */
    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16996, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, FZCouponActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16997, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate so the base activity's views exist when it is
        // applied.
        setTvTile("优惠券");
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16999, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch check wraps the fragment construction itself, so a patch can replace
        // either the whole method or only the fragment it builds. Without a patch, each call
        // returns a new fragment.
        PatchProxyResult result2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16998, new Class[0], FZCouponFragment.class);
        return result2.isSupported ? (FZCouponFragment) result2.result : new FZCouponFragment();
    }
}
