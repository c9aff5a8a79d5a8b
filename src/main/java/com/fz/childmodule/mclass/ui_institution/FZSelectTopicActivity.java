/*
 * Hosts the topic selection screen for one institute and class-time unit, and sets its title.
 * createJump puts the institute id under "KEY_INS_ID" and the unit id under "key_id". initData has
 * ARouter copy both into mInstituteId and mUnitId, and createFragment passes them on to
 * FZSelectTopicFragment.newInstance. The class-time screen's next button opens this activity
 * through createJump.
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

public class FZSelectTopicActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by inject in initData from the "KEY_INS_ID" extra; null until then.
     */
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;
    /**
     * Filled from the "key_id" extra, which the class-time screen sets to the chosen forward class
     * time's unitId.
     */
    @Autowired(name = "key_id")
    public String mUnitId;

    /**
     * Chains two extras onto one jump: the institute id first, then the unit id added with
     * putString.
     */
    public static OriginJump createJump(Context c, String instituteId, String unitId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{c, instituteId, unitId}, null, changeQuickRedirect, true, 14638, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        return proxy.isSupported ? (OriginJump) proxy.result : CommonHelper.originJumpWithString(c, FZSelectTopicActivity.class, "KEY_INS_ID", instituteId).putString("key_id", unitId);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14642, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        PatchProxyResult fragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14641, new Class[0], FZSelectTopicFragment.class);
        // Both ids are read here, so the inject in initData must already have run; otherwise the
        // fragment gets null ids.
        return fragmentProxy.isSupported ? (FZSelectTopicFragment) fragmentProxy.result : FZSelectTopicFragment.newInstance(mInstituteId, mUnitId);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Without this call mInstituteId and mUnitId stay null.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14640, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Sets the screen title to a fixed Chinese label.
        mTvTitle.setText("自主选题");
    }
}
