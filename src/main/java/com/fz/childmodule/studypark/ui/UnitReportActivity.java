/*
 * Hosts the unit report screen. createJump builds the launch with a course id and a unit id, and
 * initData injects them back into the fields. createFragment supplies a UnitReportFragment.
 * onCreate styles the status bar and wires a UnitReportPresenter to that fragment with a new
 * ParkNetApi and both ids. Building the presenter reads mFragment and the injected ids, so both
 * must be set by the time super.onCreate returns.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.UnitReportContract;
import com.fz.childmodule.studypark.ui.persenter.UnitReportPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UnitReportActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the ARouter injector from the KEY_ID extra; it stays null until inject runs.
     */
    @Autowired(name = "KEY_ID")
    public String mMainCourseId;
    @Autowired(name = "KEY_UNIT_ID")
    public String mUnitId;

    /**
     * Writes both ids under the same keys the injector reads; for example, createJump(ctx, "c1",
     * "u2") gives KEY_ID c1 and KEY_UNIT_ID u2.
     */
    public static OriginJump createJump(Context activity, String mainCourseId, String unitId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity, mainCourseId, unitId}, (Object) null, changeQuickRedirect, true, 25127, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        if (patchProxyResult.isSupported) {
            return (OriginJump) patchProxyResult.result;
        } else {
            return CommonHelper.originJumpWithString(activity, UnitReportActivity.class, "KEY_ID", mainCourseId).putString("KEY_UNIT_ID", unitId);
        }

    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25131, new Class[0], Fragment.class);
        if (patchProxyResult.isSupported) {
            return (Fragment) patchProxyResult.result;
        } else {
            UnitReportFragment fragment;
            PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25130, new Class[0], UnitReportFragment.class);
            if (fragmentResult.isSupported) {
                fragment = (UnitReportFragment) fragmentResult.result;
            } else {
                fragment = new UnitReportFragment();
            }

            return fragment;
        }
    }

    @Override
    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25128, new Class[0], Void.TYPE).isSupported) {
            super.initData();
            // Copies the intent extras into mMainCourseId and mUnitId, which onCreate then passes
            // to the presenter.
            ARouter.getInstance().inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25129, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // Hides the base toolbar and makes the status bar fully transparent with no colour.
            hideToolbar();
            FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
            FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);
            setDarkMode(false);
            // The presenter is not kept here; it is expected to attach itself to the fragment
            // view. The cast requires createFragment to return a UnitReportContract.View.
            new UnitReportPresenter((UnitReportContract.View) mFragment, new ParkNetApi(), mMainCourseId, mUnitId);
        }
    }
}
