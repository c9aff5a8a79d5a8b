/*
 * Hosts the teacher comment screen. makeJump builds the launch with a task id and a class flag,
 * initData injects them back into mTaskId and mIsClass, and onCreate wires a
 * FZInsTeacherCommentPresenter to the fragment that createFragment supplies. Each method first
 * offers the call to PatchProxy and returns that result instead when PatchProxy reports the call
 * as supported.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ui_institution.presenter.FZInsTeacherCommentPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZInsTeacherCommentActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The ARouter injector fills this from the KEY_TASK_ID extra, and it stays null until inject
     * runs.
     */
    @Autowired(name = "KEY_TASK_ID")
    public String mTaskId;
    @Autowired(name = "key_is_class")
    public boolean mIsClass;

    public static OriginJump makeJump(Context context, String taskId, boolean isClass) {
        // The boolean reaches PatchProxy boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, taskId, new Byte(isClass ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 14291, new Class[]{Context.class, String.class, boolean.class},
                OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // Uses the same two extra keys that the injector reads, so renaming a key on one side
        // breaks the hand-off.
        return CommonHelper.originJumpWithString(context, FZInsTeacherCommentActivity.class,
                "KEY_TASK_ID", taskId)
                .putExtra("key_is_class", isClass);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14295, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return newFragment();
    }

    private FZInsTeacherCommentFragment newFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14294,
                new Class[0], FZInsTeacherCommentFragment.class);
        if (result.isSupported) {
            return (FZInsTeacherCommentFragment) result.result;
        }
        return FZInsTeacherCommentFragment.newInstance();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14293, new Class[0], void.class).isSupported) {
            return;
        }
        super.initData();
        // This call is what copies the intent extras into mTaskId and mIsClass.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14292, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Sets the fixed title, then builds the presenter from mTaskId and mIsClass. Only
        // initData's inject fills those fields, so they are still null and false if it has not run
        // by this point. The cast assumes mFragment is the FZInsTeacherCommentFragment that
        // createFragment returned.
        mTvTitle.setText("一键写评语");
        ((FZInsTeacherCommentFragment) mFragment)
                .setPresenter(new FZInsTeacherCommentPresenter(((FZInsTeacherCommentFragment) mFragment), mTaskId, mIsClass));
    }
}
