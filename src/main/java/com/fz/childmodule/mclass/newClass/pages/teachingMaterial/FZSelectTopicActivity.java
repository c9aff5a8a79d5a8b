/*
 * Hosts the topic selection screen. createJump packs an institute id and a unit id into one
 * OriginJump as the KEY_INS_ID and key_id extras. initData has ARouter inject them back into
 * mInstituteId and mUnitId, and createFragment passes both to FZSelectTopicFragment.newInstance.
 * createFragment therefore depends on initData having run first. Each method first defers to a
 * Robust patch when one is installed.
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

public class FZSelectTopicActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from KEY_INS_ID by the injector during initData; it stays null if the extra was never
     * put.
     */
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;
    /**
     * Filled from key_id by the injector; this is the unitId that createJump appends.
     */
    @Autowired(name = "key_id")
    public String mUnitId;

    public static OriginJump createJump(Context context, String instituteId, String unitId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, instituteId, unitId}, null, changeQuickRedirect, true, 10322, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // putExtra is chained on the jump built for KEY_INS_ID, so both extras travel together.
        // For example, ids "7" and "12" arrive as KEY_INS_ID=7 and key_id=12.
        return CommonHelper.originJumpWithString(context, FZSelectTopicActivity.class, "KEY_INS_ID", instituteId).putExtra("key_id", unitId);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10323, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection after super.initData() is the step that reads the two extras; skipping it
        // leaves both ids null for the fragment.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10324, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.mTvTitle.setText("\u81ea\u4e3b\u9009\u9898");
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10326, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // the typed fragment factory has a patch point of its own
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10325, new Class[0], FZSelectTopicFragment.class);
        // Arguments go in the order institute id, then unit id, matching the fields filled from
        // KEY_INS_ID and key_id.
        return typedResult.isSupported ? (FZSelectTopicFragment) typedResult.result
                : FZSelectTopicFragment.newInstance(this.mInstituteId, this.mUnitId);
    }
}
