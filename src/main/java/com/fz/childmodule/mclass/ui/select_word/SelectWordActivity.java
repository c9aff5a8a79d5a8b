/*
 * Hosts SelectWordFragment as a screen without a toolbar and wires it to a SelectWordPresenter
 * built with a new ClassModel and the group id from the launch Intent. createJump packs the id
 * under "key_id" and the caller label under "key_jump_from", and initData has ARouter inject the
 * id into mGroupId.
 */
package com.fz.childmodule.mclass.ui.select_word;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * function: 按字幕查找首页 入口
 */

public class SelectWordActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the ARouter injection in initData, from the "key_id" extra that createJump
     * writes.
     */
    @Autowired(name = "key_id")
    public String mGroupId;
    public static OriginJump createJump(Context context, String id, String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, id, jumpFrom}, null, changeQuickRedirect, true, 12756, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithString(context, SelectWordActivity.class, "key_id", id)
                .putString("key_jump_from", jumpFrom);
    }
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12757, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12758, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideToolbar();
        // The fragment must implement SelectWordContract.View or the cast throws; the presenter
        // gets mGroupId as it stands after super.onCreate, which is null if injection has not run
        // yet.
        new SelectWordPresenter((SelectWordContract.View) mFragment, new ClassModel(), mGroupId);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12760, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch hook may still supply the fragment before the default from getInstance is
        // used.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12759, new Class[0], SelectWordFragment.class);
        if (fragmentResult.isSupported) {
            return (SelectWordFragment) fragmentResult.result;
        }
        return SelectWordFragment.getInstance();
    }
    @Override
    public String getTrackName() {
        // Fixed screen name reported to tracking.
        return "\u6309\u5b57\u5e55\u67e5\u627e\u89c6\u9891";
    }
}
