/*
 * Hosts the common payment flow for a single purchase id. createJump puts the id under the "id"
 * extra. initData has ARouter inject that extra into mPid. onCreate then builds a
 * CommonPayDetailPresenter from the fragment that createFragment supplies, the scheduler provider,
 * an INetApi created by CommonPayManager's network provider, and mPid. Each method first offers
 * itself to a Robust patch and returns the patched result if one applies.
 */
package com.fz.childmodule.commonpay.common;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.base.ChildBasePayActivity;
import com.fz.childmodule.commonpay.net.INetApi;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.module.common.pay.DataInjection;
import com.fz.module.common.pay.base.BasePayContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CommonPayActivity extends ChildBasePayActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled only by ARouter injection from the "id" extra, and null until initData has run.
     */
    @Autowired(name = "id")
    public String mPid;

    public static OriginJump createJump(Context context, String pid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, pid}, null, changeQuickRedirect, true, 1447,
                new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // Stores pid under the same "id" key that the injector reads back, so the launched
        // activity's mPid equals this pid.
        return CommonHelper.originJumpWithString(context, CommonPayActivity.class, "id", pid);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1451, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A separate patch slot covers creating the detail fragment itself, so the fragment can be
        // swapped by a patch apart from the rest of the method.
        PatchProxyResult detailResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1449,
                new Class[0], CommonPayDetailFragment.class);
        return detailResult.isSupported ? (CommonPayDetailFragment) detailResult.result : new CommonPayDetailFragment();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1448, new Class[0], void.class).isSupported) {
            return;
        }
        super.initData();
        // Injection comes after super.initData(), so mPid is set only from this point on.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1450,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // mPid is passed by value at this moment, so it must already be injected or the presenter
        // keeps null. The cast requires mFragment to implement BasePayContract.View. The presenter
        // is not stored here.
        new CommonPayDetailPresenter((BasePayContract.View) mFragment, DataInjection.provideSchedulerProvider(),
                CommonPayManager.getInstance().mNetProvider.createApi(INetApi.class), mPid);
    }
}
