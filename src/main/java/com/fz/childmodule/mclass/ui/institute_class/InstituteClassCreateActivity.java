/*
 * Hosts the class-creation screen. createJump builds the launch with the caller's origin label
 * under key_jump_from, onCreate sets the title, and createFragment supplies the form fragment.
 * When no hook takes over, the fragment is built directly and paired with a new
 * InstituteClassCreatePresenter. That presenter is not stored here, so the pairing must come from
 * its constructor.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class InstituteClassCreateActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump createJump(Context cxt, String from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cxt, from}, null, changeQuickRedirect, true, 11336,
                new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // InsTeacherForbidClassFragment.onTitleClick is one caller in this code, and it passes a
        // fixed label string as from.
        return CommonHelper.originJumpWithString(cxt, InstituteClassCreateActivity.class, "key_jump_from", from);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11339,
                new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Patch hooks for building the fragment and for the fragment's own factory
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11338,
                new Class[0], InstituteClassCreateFragment.class);
        InstituteClassCreateFragment fragment;
        // Each later step is tried only when the earlier hook does not handle the call, so exactly
        // one fragment comes out of this method.
        if (fragmentResult.isSupported) {
            fragment = (InstituteClassCreateFragment) fragmentResult.result;
        } else {
            PatchProxyResult newInstanceResult = PatchProxy.proxy(new Object[0], null,
                    InstituteClassCreateFragment.changeQuickRedirect, true, 11340, new Class[0],
                    InstituteClassCreateFragment.class);
            if (newInstanceResult.isSupported) {
                fragment = (InstituteClassCreateFragment) newInstanceResult.result;
            } else {
                // Only this plain path attaches a presenter; a fragment returned by either hook
                // gets none from this method.
                fragment = new InstituteClassCreateFragment();
                new InstituteClassCreatePresenter(fragment);
            }
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11337,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // This is the same label string that InsTeacherForbidClassFragment uses as its title text
        // and tracking location.
        mTvTitle.setText("创建班级");
    }
}
