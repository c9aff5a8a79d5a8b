/*
 * Hosts the task manager fragment and builds its presenter from the task id, institution id and
 * course list read from the launching Intent. createJump builds the matching Intent with the same
 * extra keys. A broadcast receiver is registered in onCreate and removed in onDestroy, and it
 * forwards the add-course broadcast to the presenter. When the user backs out after changes, the
 * edited course list goes back to the caller. If no courses arrive, the screen shows a toast and
 * closes at once.
 */
package com.fz.childmodule.mclass.ui.task_manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class FZTaskManagerActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "key_id")
    public String mTaskId;
    @Autowired(name = "KEY_INS_ID")
    public String mInsId;
    @Autowired(name = "KEY_COURSE_LIST")
    public ArrayList<FZTask.TaskCourse> taskCourses;
    public FZTaskManagerContract.IPresenter presenter;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, since
     * a registered receiver keeps a reference to this activity.
     */
    public BroadcastReceiver receiver;

    public static OriginJump createJump(Context context, String taskId, String insId, ArrayList<FZTask.TaskCourse> taskCourses, String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, taskId, insId, taskCourses, jumpFrom}, null, changeQuickRedirect,
                true, 12926, new Class[]{Context.class, String.class, String.class, ArrayList.class, String.class},
                OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The course list goes in as a Serializable extra, which onCreate reads back with
        // getSerializableExtra; these keys must match the @Autowired names on the fields above.
        return CommonHelper.originJumpWithString(context, FZTaskManagerActivity.class, "key_jump_from", jumpFrom)
                .putExtra("key_id", taskId)
                .putExtra("KEY_INS_ID", insId)
                .putExtra("KEY_COURSE_LIST", (Serializable) taskCourses);
    }

    @Override
    public String getTrackName() {
        return "活动信息";
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12931, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // The fragment comes from a supported patch result if there is one, else from
        // FZTaskManagerFragment's patched factory, else from a plain new instance.
        PatchProxyResult activityResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12928,
                new Class[0], FZTaskManagerFragment.class);
        FZTaskManagerFragment fragment;
        if (activityResult.isSupported) {
            fragment = (FZTaskManagerFragment) activityResult.result;
        } else {
            PatchProxyResult factoryResult = PatchProxy.proxy(new Object[0], null, FZTaskManagerFragment.changeQuickRedirect,
                    true, 12934, new Class[0], FZTaskManagerFragment.class);
            fragment = factoryResult.isSupported ? (FZTaskManagerFragment) factoryResult.result : new FZTaskManagerFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12927, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // After ARouter injection, the course list is read again directly as a Serializable extra,
        // so the presenter below gets this value rather than the injected one.
        taskCourses = (ArrayList<FZTask.TaskCourse>) getIntent().getSerializableExtra("KEY_COURSE_LIST");
        // Reload the presenter when a course has been added elsewhere
        receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 12933,
                        new Class[]{Context.class, Intent.class}, void.class).isSupported) {
                    return;
                }
                if ("action.BROADCAST_ADD_COURSE_SUCCESS".equals(intent.getAction())) {
                    presenter.deleteCourses();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.BROADCAST_ADD_COURSE_SUCCESS");
        // The receiver is registered before the empty-list check, so onDestroy still has it to
        // unregister when the screen finishes at once.
        registerReceiver(receiver, filter);
        hideToolbar();
        // mFragment is cast to the view interface, which relies on the base class having created
        // the fragment during super.onCreate; the presenter gets the injected ids and the list
        // just read.
        presenter = new FZTaskManagerPresenter((FZTaskManagerContract.IView) mFragment, mTaskId, mInsId, taskCourses);
        // Null or zero courses, for example an Intent built without KEY_COURSE_LIST, show a toast
        // and finish the activity right after setup.
        if (taskCourses == null || taskCourses.size() <= 0) {
            FZToast.showShortToast(this, "没有活动信息!");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12930, new Class[0], void.class).isSupported) {
            return;
        }
        // RESULT_OK with the RESULT_TASK_KEY list is set only when the presenter reports changes;
        // otherwise the caller gets the default result.
        if (presenter.isModified()) {
            setResult(RESULT_OK, new Intent().putExtra("RESULT_TASK_KEY", presenter.getTaskCourses()));
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12929, new Class[0], void.class).isSupported) {
            return;
        }
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
