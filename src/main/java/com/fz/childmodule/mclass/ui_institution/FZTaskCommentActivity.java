/*
 * Hosts the task or show comment panel as a translucent overlay activity. The static jumpTo*
 * builders pack ids and flags into intent extras, initData injects them back into the @Autowired
 * fields, and createFragment hands them to a new FZTaskCommentFragment, so injection must have
 * happened before the base class asks for the fragment. Tapping the dimmed root finishes the
 * activity with a custom exit animation. The fragment calls trackClick on this activity to report
 * analytics with the page source, completion status and task type. Every method first lets a
 * Robust patch replace its body.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class FZTaskCommentActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Builds a launch request for a task's comments: the target uid, task id, type, source and
     * teacher flag are written as extras. KEY_ISCOMPLETE is not written, so the injected
     * isComplete keeps its default of false.
     */
    public static OriginJump jumpToTaskComment(Context context, String targetId, String taskId, int taskType, String jumpFrom, boolean isTeacher) {
        // Boolean arguments are boxed as Byte 1 or 0 for the patch proxy; if a patch handles the
        // call, its result is returned instead of the built jump.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, targetId, taskId, new Integer(taskType), jumpFrom, new Byte(isTeacher ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14703, new Class[]{Context.class, String.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        return CommonHelper.originJumpWithString(context, FZTaskCommentActivity.class, "KEY_TARGET_UID", targetId).putString("KEY_TASKID", taskId).putInt("KEY_TASK_TYPE", taskType).putString("key_jump_from", jumpFrom).putBoolean("KEY_IS_TEACHER", isTeacher);
    }

    /**
     * Same extras as jumpToTaskComment plus KEY_ISCOMPLETE, which decides the homework status that
     * trackClick reports.
     */
    public static OriginJump jumpToTaskCommentWithCompletion(Context context, String targetId, String taskId, int taskType, String jumpFrom, boolean isComplete, boolean isTeacher) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, targetId, taskId, new Integer(taskType), jumpFrom, new Byte(isComplete ? (byte) 1 : (byte) 0), new Byte(isTeacher ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14704, new Class[]{Context.class, String.class, String.class, Integer.TYPE, String.class, Boolean.TYPE, Boolean.TYPE}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        return CommonHelper.originJumpWithString(context, FZTaskCommentActivity.class, "KEY_TARGET_UID", targetId).putString("KEY_TASKID", taskId).putInt("KEY_TASK_TYPE", taskType).putString("key_jump_from", jumpFrom).putBoolean("KEY_ISCOMPLETE", isComplete).putBoolean("KEY_IS_TEACHER", isTeacher);
    }

    /**
     * Opens the comments of a single show rather than a task: show uid and id are written, but no
     * task id or type, so taskType stays 0 and trackClick adds no homework_type.
     */
    public static OriginJump jumpToShowComment(Context context, String showUid, String showId, boolean isComplete, boolean isTeacher, String jumpFrom) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, showUid, showId, new Byte(isComplete ? (byte) 1 : (byte) 0), new Byte(isTeacher ? (byte) 1 : (byte) 0), jumpFrom}, null, changeQuickRedirect, true, 14705, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        return CommonHelper.originJumpWithString(context, FZTaskCommentActivity.class, "KEY_SHOW_UID", showUid).putString("KEY_SHOW_ID", showId).putBoolean("KEY_IS_TEACHER", isTeacher).putBoolean("KEY_ISCOMPLETE", isComplete).putString("key_jump_from", jumpFrom);
    }

    /**
     * These fields are filled from the launch extras by the generated injector, so each name must
     * match a key written by the jumpTo* builders.
     */
    @Autowired(name = "KEY_IS_TEACHER")
    public boolean mIsTeacher;

    @Autowired(name = "KEY_ISCOMPLETE")
    public boolean isComplete;

    @Autowired(name = "KEY_SHOW_ID")
    public String showId;

    @Autowired(name = "KEY_SHOW_UID")
    public String showUid;

    @Autowired(name = "KEY_TARGET_UID")
    public String targetUid;

    @Autowired(name = "KEY_TASKID")
    public String taskId;

    @Autowired(name = "KEY_TASK_TYPE")
    public int taskType;

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14711, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // Separate hot-fix hook for building the comment fragment
        PatchProxyResult fragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14708, new Class[0], FZTaskCommentFragment.class);
        // When neither hook is patched, the fragment is built from the injected ids and teacher
        // flag; taskType and isComplete stay in the activity and are read only by trackClick.
        return fragmentProxy.isSupported ? (FZTaskCommentFragment) fragmentProxy.result
                : FZTaskCommentFragment.newInstance(this.targetUid, this.taskId, this.mIsTeacher, this.showUid, this.showId);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The exit animation is set after super.finish() so it replaces the default close
        // transition; the enter value 0 means the screen underneath gets no animation.
        super.finish();
        overridePendingTransition(0, R.anim.child_class_activity_translucent_close_exit);
    }

    /**
     * Sends one analytics event for a click in the comment panel, labelled by content. Teachers
     * and students report under different event names. Any exception thrown while building or
     * sending the event is caught and dropped, so tracking failures never reach the caller.
     */
    public void trackClick(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 14710, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("page_from", getJumpFrom());
            // The homework_status value is chosen only from isComplete, which is false for
            // launches made through jumpToTaskComment.
            if (this.isComplete) {
                hashMap.put("homework_status", "已完成");
            } else {
                hashMap.put("homework_status", "未完成");
            }
            hashMap.put("click_location", content);
            // taskType values 2, 3 and 4 each map to an activity label; any other value, such as
            // the 0 left by jumpToShowComment, leaves homework_type out of the event.
            if (this.taskType == 2) {
                hashMap.put("homework_type", "配音活动");
            } else if (this.taskType == 3) {
                hashMap.put("homework_type", "点读活动");
            } else if (this.taskType == 4) {
                hashMap.put("homework_type", "习题活动");
            }
            if (this.mIsTeacher) {
                ClassProviderManager.getInstance().mTrackProvider.track("org_personal_homework_teacher_click", hashMap);
            } else {
                ClassProviderManager.getInstance().mTrackProvider.track("org_student_homework_report_click", hashMap);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14706, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Runs the generated FZTaskCommentActivity$$ARouter$$Autowired, which fills the annotated
        // fields from the intent after the base setup.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14707, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The toolbar is hidden so the panel floats over the dimmed root.
        this.mToolbar.setVisibility(View.GONE);
        // The half-transparent root background makes the activity look like a dialog over the
        // previous screen.
        this.rootView.setBackgroundResource(R.color.transparent_half);
        // Taps that reach the root view outside the panel close the screen.
        this.rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14713, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Click tracking still runs when a patch takes over this handler, so patched
                    // and unpatched clicks are both recorded.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZTaskCommentActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Immersive mode with status bar color 0, which is fully transparent as an Android color
        // int, lets the dimmed background reach under the status bar.
        FZSystemBarUtils.setImmersive(this.mActivity);
        FZSystemBarUtils.setStatusBarColor(this.mActivity, 0);
    }


}
