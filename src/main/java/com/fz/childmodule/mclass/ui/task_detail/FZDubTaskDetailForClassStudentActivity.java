/*
 * Activity that hosts a single fragment for one task, identified by a task id, a class id and a
 * jump origin. Callers build the launch intent with createJump, which stores those three values as
 * extras. initData has ARouter inject them back into the public fields, and createFragment passes
 * those fields to the fragment's newInstance. Each method first asks Robust's PatchProxy whether a
 * patch handles it, and returns the patched result if so.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZDubTaskDetailForClassStudentActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "KEY_TASK_ID")
    public String mTaskId;
    @Autowired(name = "key_class_id")
    public String mClassId;
    @Autowired(name = "key_jump_from")
    public String mJumpFrom;

    public static OriginJump createJump(Context context, String taskId, String classId, String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, taskId, classId, jumpFrom}, null, changeQuickRedirect, true, 12808, new Class[]{Context.class, String.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithString(context, FZDubTaskDetailForClassStudentActivity.class, "KEY_TASK_ID", taskId).putExtra("key_class_id", classId).putExtra("key_jump_from", jumpFrom);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection runs after super.initData and fills mTaskId, mClassId and mJumpFrom.
        // createFragment reads these fields, so a fragment built before this call would get nulls.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12811, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch point can supply the fragment itself. Otherwise a new one is built from
        // the three injected fields.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12810, new Class[0], FZDubTaskDetailForClassStudentFragment.class);
        return fragmentResult.isSupported ? (FZDubTaskDetailForClassStudentFragment) fragmentResult.result : FZDubTaskDetailForClassStudentFragment.newInstance(mTaskId, mClassId, mJumpFrom);
    }
}
