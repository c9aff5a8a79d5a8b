/*
 * Hosts the class-time selection screen. createJump builds an OriginJump that carries the
 * institute id as the KEY_INSTITUTE_ID extra. initData has ARouter inject that extra into
 * mInstituteId, and createFragment passes it to FZSelectClassTimeFragment.newInstance.
 * createFragment therefore depends on initData having run first. Each method first defers to a
 * Robust patch if one is installed.
 */
package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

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

/**
 * 选择班次
 */
public class FZSelectClassTimeActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by the injector during initData; the name must match the key that createJump writes.
     */
    @Autowired(name = "KEY_INSTITUTE_ID")
    public String mInstituteId;

    public static OriginJump createJump(Context context, String instituteId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, instituteId}, null, changeQuickRedirect, true, 10301, new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The injector reads back this same KEY_INSTITUTE_ID key, so both sides must change
        // together.
        return CommonHelper.originJumpWithString(context, FZSelectClassTimeActivity.class, "KEY_INSTITUTE_ID", instituteId);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection runs after super.initData(). Without it mInstituteId stays null, and the
        // fragment's presenter is built with no institute id.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10303, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.mTvTitle.setText("\u9009\u62e9\u8303\u56f4");
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10305, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // the typed fragment factory has a patch point of its own
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10304, new Class[0], FZSelectClassTimeFragment.class);
        // When neither patch point is claimed, the fragment is built from mInstituteId, which
        // newInstance hands to a new presenter.
        return typedResult.isSupported ? (FZSelectClassTimeFragment) typedResult.result
                : FZSelectClassTimeFragment.newInstance(this.mInstituteId);
    }
}
