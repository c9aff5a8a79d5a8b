/*
 * Screen that buys a main course. createJump puts the course id into the intent, createFragment
 * supplies the pay fragment, and onCreate builds a MainCoursePayPresenter with that fragment as
 * its view and the id from the intent.
 */
package com.fz.childmodule.commonpay.pay_main_course;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.base.ChildBasePayActivity;
import com.fz.childmodule.commonpay.net.INetApi;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.module.common.pay.DataInjection;
import com.fz.module.common.pay.base.BasePayContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PayMainCourseActivity extends ChildBasePayActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        // Robust patch dispatch with index 1552; a patch that supports it supplies the fragment.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1552, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // The fragment factory carries its own patch hook, so it can be swapped even when
        // createFragment itself is not patched.
        PatchProxyResult fragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1551, new Class[0], MainCoursePayFragment.class);
        return fragmentProxy.isSupported ? (MainCoursePayFragment) fragmentProxy.result : new MainCoursePayFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 1550, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The presenter is not kept in a field here; it gets the fragment as its view, a fresh
        // INetApi and the id that createJump stored under "id".
        new MainCoursePayPresenter((BasePayContract.View) this.mFragment, DataInjection.getSchedulerProvider(), CommonPayManager.getInstance().mNetProvider.createApi(INetApi.class), getIntent().getStringExtra("id"));
    }

    public static OriginJump createJump(Context context, String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, id}, null, changeQuickRedirect, true, 1549, new Class[]{Context.class, String.class}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        // Stores the course id under the key "id", which onCreate reads back with getStringExtra.
        return app.util.CommonHelper.originJumpWithString(context, PayMainCourseActivity.class, "id", id);
    }
}
