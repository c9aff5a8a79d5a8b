/*
 * Hosts the task report screen. buildJump packs task, user, institution and task type extras into
 * a jump, initData injects them back into fields, and createFragment picks the report fragment by
 * task type. The title is set to 活动报告 and the toolbar divider hidden. Activity results and new
 * intents are both forwarded to ShareProxy's result handler.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.loginshare.share.ShareProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZTaskReportActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These names must match the extra keys used by buildJump and read by the generated injector.
     */
    @Autowired(name = "KEY_TASKID")
    public String mTaskId;

    @Autowired(name = "KEY_USERID")
    public String mUserId;

    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    /**
     * Stays 0 when the extra is missing, which selects the dub report.
     */
    @Autowired(name = "KEY_TASK_TYPE")
    public int mTaskType;

    /**
     * Full builder: the task id starts the jump and the other values are added as extras;
     * key_jump_from is stored but is not one of the injected fields.
     */
    public static OriginJump buildJump(Context context, String taskId, String userId, String instituteId, int taskType,String jumpFrom){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, taskId, userId, instituteId, new Integer(taskType), jumpFrom}, null,
                changeQuickRedirect, true, 14739,
                new Class[]{Context.class, String.class, String.class, String.class, int.class, String.class},
                OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithString(context, FZTaskReportActivity.class, "KEY_TASKID", taskId)
                .bundleOf("KEY_USERID", userId).bundleOf("KEY_INS_ID", instituteId).bundleOf("key_jump_from", jumpFrom).putInt("KEY_TASK_TYPE", taskType);
    }

    /**
     * Same as the full builder with a null user id.
     */
    public static OriginJump buildJump(Context context, String taskId, String instituteId, int taskType, String jumpFrom){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, taskId, instituteId, new Integer(taskType), jumpFrom}, null,
                changeQuickRedirect, true, 14738,
                new Class[]{Context.class, String.class, String.class, int.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return buildJump(context,taskId,null,instituteId,taskType, jumpFrom);
    }
    /**
     * Shortest form: a null user id and an empty jump source, routed through the full builder.
     */
    public static OriginJump buildJump(Context context, String taskId, String instituteId, int taskType){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, taskId, instituteId, new Integer(taskType)}, null,
                changeQuickRedirect, true, 14737, new Class[]{Context.class, String.class, String.class, int.class},
                OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return buildJump(context,taskId,null,instituteId, taskType,"");
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14740, new Class[0], void.class).isSupported) {
            return;
        }
        super.initData();
        // Fills the @Autowired fields from the intent; createFragment reads mTaskId, mUserId,
        // mInstituteId and mTaskType and needs them injected first.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14741, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The base class's toolbar divider and title view are changed only after super.onCreate
        // returns.
        mToolbarDivider.setVisibility(View.GONE);
        mTvTitle.setText("活动报告");
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14745, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        //报告页 Fragment 的第二个补丁入口
        PatchProxyResult reportResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14742,
                new Class[0], FZDubReportFragment.class);
        // If this second patch hook returns a fragment, it is used without looking at mTaskType.
        if (reportResult.isSupported) {
            return (FZDubReportFragment) reportResult.result;
        }
        // Task type picks the report: 4 exercise, 3 click-read, 6 picture book. Type 2 and every
        // other value, e.g. 5 or a missing 0, fall to the dub report. All four get the same id,
        // user, institution and type arguments.
        switch (mTaskType){
            case 4:
                return FZExerciseReportFragment.newInstance(mTaskId, mUserId, mInstituteId, mTaskType);
            case 3:
                return FZClickReadReportFragment.newInstance(mTaskId, mUserId, mInstituteId, mTaskType);
            case 6:
                return FZPicBookReportFragment.newInstance(mTaskId, mUserId, mInstituteId, mTaskType);
            case 2:
                return FZDubReportFragment.newInstance(mTaskId, mUserId, mInstituteId, mTaskType);
            default:
                return FZDubReportFragment.newInstance(mTaskId,mUserId, mInstituteId, mTaskType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect,
                false, 14744, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to ShareProxy as well.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 14743, new Class[]{Intent.class},
                void.class).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // A new intent is handed to the same ShareProxy handler with request and result codes of
        // 0.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }
}
