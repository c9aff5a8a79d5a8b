/*
 * Hosts the first screen of the add-video flow and builds its presenter. createOriginJump packs
 * the maximum pick count and institute id into the intent under the same keys that the ARouter
 * injector reads back. initData runs that injection, so mMaxSize and mInstituteId come from the
 * intent. onCreate then hands mMaxSize to the presenter, and createFragment hands mInstituteId to
 * the fragment.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.os.Bundle;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.ui.contract.FZPickVideoEntryContract;
import com.fz.childmodule.match.ui.presenter.FZPickVideoEntryPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZPickVideoEntryActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Highest number of videos that may be picked; the value comes from the intent extra of the
     * same name.
     */
    @Autowired(name = "KEY_MAX_SIZE")
    public int mMaxSize;

    /**
     * Institute id handed to the entry fragment; it is null when the extra is missing.
     */
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    //<editor-fold desc="actStarter">

    public static OriginJump createOriginJump(Context context, int maxSize, String insId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(maxSize), insId}, null, changeQuickRedirect,
                true, 8951, new Class[]{Context.class, int.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The keys must match the @Autowired names, or the injected fields keep their defaults.
        return CommonHelper.originJumpWithInt(context, FZPickVideoEntryActivity.class, "KEY_MAX_SIZE", maxSize)
                .putExtra("KEY_INS_ID", insId);
    }

    //</editor-fold>
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8952, new Class[0], void.class).isSupported) {
            return;
        }
        super.initData();
        // Copies the intent extras into the @Autowired fields.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle mSavedInstanceState) {
        if (PatchProxy.proxy(new Object[]{mSavedInstanceState}, this, changeQuickRedirect, false, 8953, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(mSavedInstanceState);
        mTvTitle.setText("添加视频");
        // The presenter is built with the hosted fragment as its view and mMaxSize as its limit.
        // This activity keeps no reference to it.
        new FZPickVideoEntryPresenter((FZPickVideoEntryContract.IView) mFragment, mMaxSize);
    }

    @Override
    public FZPickVideoEntryFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8954, new Class[0],
                FZPickVideoEntryFragment.class);
        if (result.isSupported) {
            return (FZPickVideoEntryFragment) result.result;
        }
        // Passes the institute id on to the fragment it hosts.
        return FZPickVideoEntryFragment.newInstance(mInstituteId);
    }

    @Override
    public String getTrackName() {
        // Name this screen reports to tracking.
        return "添加视频";
    }
}
