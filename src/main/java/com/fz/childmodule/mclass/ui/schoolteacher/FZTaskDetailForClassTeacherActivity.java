/*
 * Hosts the class-teacher report screen for a single task. It is launched with a task id, a class
 * id and a task type, has those extras injected into its fields, and builds a presenter bound to
 * its single fragment. The title bar's more button opens TeacherTaskDetailPopWin, whose options
 * are labeled and shown according to the task type, and whose clicks go to
 * FZTaskDetailForClassTeacherActivity$2. That listener reaches back through presenter, mTaskId,
 * mTaskType and the static fragment accessors.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.anno.ClassTaskType;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailForClassTeacherContract;
import com.fz.childmodule.mclass.ui.schoolteacher.presenter.FZTaskDetailForClassTeacherPresenter;
import com.fz.childmodule.mclass.widget.popwin.TeacherTaskDetailPopWin;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZTaskDetailForClassTeacherActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These names must match the extra keys written by createLaunchJump and read by the injector;
     * if they drift apart, mTaskId stays null and mTaskType stays 0.
     */
    @Autowired(name = "KEY_TASK_ID")
    public String mTaskId;
    @Autowired(name = "key_type")
    public int mTaskType;

    public FZTaskDetailForClassTeacherPresenter presenter;

    /**
     * The keys written here are the same ones the injector reads back, and taskType is restricted
     * by the ClassTaskType annotation.
     */
    public static OriginJump createLaunchJump(Context context, String taskId, String classId, @ClassTaskType int taskType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, taskId, classId, new Integer(taskType)}, null,
                changeQuickRedirect, true, 12387, new Class[]{Context.class, String.class, String.class, Integer.TYPE},
                OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithString(context, FZTaskDetailForClassTeacherActivity.class, "KEY_TASK_ID", taskId)
                .putString("key_class_id", classId)
                .putInt("key_type", taskType);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection fills mTaskId and mTaskType from the Intent, and onCreate reads both when it
        // builds the presenter and decides whether to show the menu.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12389,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("班级活动报告");
        mImgTitleRight.setVisibility(View.VISIBLE);
        mImgTitleRight.setImageResource(R.drawable.child_class_nav_icon_more);
        mImgTitleRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Click tracking is reported on both paths, so a redirected handler is still
                // counted.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12395,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                showMoreMenu();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Type 4 hides the more button, so no menu can open for it even though the listener stays
        // attached.
        if (mTaskType == 4)
            mImgTitleRight.setVisibility(View.GONE);

        // mFragment comes from createFragment and is cast to the contract view, so the presenter
        // uses that fragment as its view.
        this.presenter = new FZTaskDetailForClassTeacherPresenter(
                (FZTaskDetailForClassTeacherContract.View) mFragment, mTaskId, mTaskType);
    }

    private void showMoreMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Until a detail is loaded, tapping the button does nothing, because every menu handler
        // dereferences taskDetail.
        if (this.presenter.taskDetail == null)
            return;
        // The second argument says whether the type is 1, and the new listener keeps a reference
        // to this activity.
        final TeacherTaskDetailPopWin popWin = new TeacherTaskDetailPopWin(this, mTaskType == 1,
                new FZTaskDetailForClassTeacherActivity$2(this));
        // The label on option one follows the action the listener takes: delete for type 3, video
        // editing in the task manager for type 1, and edit for all others.
        if (mTaskType == 3) {
            popWin.optionOne.setText("删除活动");
        } else if (mTaskType == 1) {
            popWin.optionOne.setText("修改视频");
        } else {
            popWin.optionOne.setText("编辑活动");
        }
        // The popup is anchored 105dp in from the right screen edge and 80dp down. For example, on
        // a screen 1080px wide at density 3, its left edge is at 1080 - 315 = 765px and its top at
        // 240px.
        popWin.showAtLocation(mImgTitleRight, Gravity.NO_GRAVITY,
                FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 105),
                FZUtils.dpToPx(mActivity, 80));
        popWin.optionTwo.setVisibility(View.VISIBLE);

        // Type 6 has no option-one action in the listener, so that option is hidden; every other
        // type shows it.
        if (mTaskType == 6) {
            popWin.optionOne.setVisibility(View.GONE);

        } else {
            popWin.optionOne.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Both accessors return the same fragment, the one built by createFragment.
     */
    public static Fragment getFragment(FZTaskDetailForClassTeacherActivity activity) {
        return activity.mFragment;
    }

    public static Fragment getCurrentFragment(FZTaskDetailForClassTeacherActivity activity) {
        return activity.mFragment;
    }


    @Override
    public FZTaskDetailForClassTeacherFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12390,
                new Class[0], FZTaskDetailForClassTeacherFragment.class);
        if (result.isSupported) {
            return (FZTaskDetailForClassTeacherFragment) result.result;
        }
        // This always returns a class-teacher fragment, which the listener's casts depend on.
        return new FZTaskDetailForClassTeacherFragment();
    }


}
