/*
 * Hosts the task plans screen. createJump builds a launch that carries jumpFrom under
 * "key_jump_from", and createFragment supplies the list fragment. onCreate sets the title and
 * builds a FZTaskPlansListPresenter for that fragment with a new ClassModel. A RESULT_OK from any
 * started screen closes this activity.
 */
package com.fz.childmodule.mclass.ui.taskplans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZTaskPlanListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump createJump(Context context, String jumpFrom) {
        // The method is static, so the patch call gets null as its target and true as its static
        // flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, jumpFrom}, null, changeQuickRedirect, true, 13011, new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithString(context, FZTaskPlanListActivity.class, "key_jump_from", jumpFrom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13014, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // super runs before the check, so the base class sees every result, including the ones
        // that then close the screen.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public String getTrackName() {
        // Same text as the title set in onCreate.
        return "活动方案";
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13015, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return FZTaskPlansListFragment.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13012, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("活动方案");
        // mFragment is cast to the contract view, so a fragment of any other type throws
        // ClassCastException here; the presenter is kept only in this local variable.
        FZTaskPlansListPresenter mPresenter = new FZTaskPlansListPresenter((FZTaskPlansListContract.View) mFragment, new ClassModel());
    }
}
