/*
 * Hosts the class-time selection screen for one institute and sets its title. createJump builds
 * the launch with the institute id under "KEY_INSTITUTE_ID", initData has ARouter copy it back
 * into mInstituteId, and createFragment passes that id to FZSelectClassTimeFragment.newInstance.
 * Each method first asks PatchProxy whether a patch replaces it and, if so, returns the patch's
 * result.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZSelectClassTimeActivity extends FZBaseFragmentActivity {
    /**
     * Patch hook shared by all instances; each method passes it to PatchProxy.proxy to find out
     * whether a patch replaces that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "KEY_INSTITUTE_ID")
    public String mInstituteId;

    /**
     * Stores instituteId under "KEY_INSTITUTE_ID", the key the autowired injector reads back into
     * mInstituteId.
     */
    public static OriginJump createJump(Context c, String instituteId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{c, instituteId}, null, changeQuickRedirect, true, 14617, new Class[]{Context.class, String.class}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        return CommonHelper.originJumpWithString(c, FZSelectClassTimeActivity.class, "KEY_INSTITUTE_ID", instituteId);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14621, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // A second patch check, for building the concrete fragment, lets a patch swap out only the
        // fragment while the outer createFragment stays unpatched.
        PatchProxyResult fragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14620, new Class[0], FZSelectClassTimeFragment.class);
        // mInstituteId is read here, so the inject in initData must already have run; otherwise
        // the fragment and its presenter get a null institute id.
        return fragmentProxy.isSupported ? (FZSelectClassTimeFragment) fragmentProxy.result : FZSelectClassTimeFragment.newInstance(mInstituteId);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14618, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Fills the @Autowired field mInstituteId from the intent; without this call it stays
        // null.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14619, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Sets the screen title to a fixed Chinese label.
        mTvTitle.setText("选择范围");
    }
}
