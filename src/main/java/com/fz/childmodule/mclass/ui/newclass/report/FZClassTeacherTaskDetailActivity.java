/*
 * Teacher-side detail screen for one class task, whose content comes from one of two fragments
 * chosen by the task type in the launch intent: type 3 shows the exercise fragment and type 4 the
 * open-task fragment. The title-bar more button opens a popup menu whose listeners delete, share
 * or re-publish the task. The fragments report their loaded details back through callbacks into
 * taskDetail or exerciseTaskDetail, which the menu options then read. The screen closes itself on
 * any EventBean event or on the clear-course broadcast.
 */
package com.fz.childmodule.mclass.ui.newclass.report;

import android.view.Gravity;
import com.fz.childmodule.mclass.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.EventBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.data.constants.IBroadcastConstants;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.widget.popwin.TeacherTaskDetailPopWin;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZClassTeacherTaskDetailActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * taskId, isEnd, institutionId and taskType are read once from the intent in onCreate and then
     * passed to the fragment and the delete request.
     */
    public String taskId;
    public boolean isEnd;
    public String institutionId;
    /**
     * Holds the subscription for the delete request that deleteTask adds.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by initView to the fragment placed in task_detail_layout; the menu listeners check its
     * concrete type before sharing.
     */
    public Fragment currentFragment;
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so the two steps must stay
     * paired.
     */
    public BroadcastReceiver closeReceiver;

    public FZTeacherTaskDetail taskDetail;//开放活动预览
    public FZTeacherTaskDetail exerciseTaskDetail;//习题活动预览

    /**
     * 3 selects the exercise views and 4 the open-task views; any other value leaves no fragment
     * and closes the screen.
     */
    public int taskType;

    public FZClassTeacherTaskDetailActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new HashMap<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Builds the launch for this screen, with the task type under KEY_TASK_TYPE plus the task id,
     * institution id and origin tag as extras. KEY_ISEND, which onCreate also reads, is not set
     * here, so isEnd is false for launches built this way.
     */
    public static OriginJump buildJump(Context context, int taskType, String taskId, String insId, @Nullable String from) {
        // When changeQuickRedirect is installed and PatchProxy reports the call as supported, the
        // redirect's result replaces the code below; most methods here begin with the same check.
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, taskType, taskId, insId, from}, null, changeQuickRedirect, true, 11862, new Class[]{Context.class, int.class, String.class, String.class, String.class}, OriginJump.class);
            if (proxy.isSupported) {
                return (OriginJump) proxy.result;
            }
        }
        return CommonHelper.originJumpWithInt(context, FZClassTeacherTaskDetailActivity.class, "KEY_TASK_TYPE", taskType).putExtra("KEY_INSID", insId).putExtra("TASK_ID", taskId).putExtra("key_jump_from", from);
    }

    @Override
    public String getTrackName() {
        return "活动详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11864, new Class[]{Bundle.class}, Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_activity_institute_teacher_task_detail);
        // Pairs with the unregister call in onDestroy; without it, onEventRefresh never receives
        // events.
        EventBus.getDefault().register(this);
        // A missing intent leaves taskType at 0, so initView finds no fragment, shows the error
        // toast and finishes.
        if (getIntent() != null) {
            // Defaults to 3, so an intent without KEY_TASK_TYPE opens the exercise view.
            taskType = getIntent().getIntExtra("KEY_TASK_TYPE", 3);
            taskId = getIntent().getStringExtra("TASK_ID");
            institutionId = getIntent().getStringExtra("KEY_INSID");
            isEnd = getIntent().getBooleanExtra("KEY_ISEND", false);
            FZTask task = (FZTask) getIntent().getSerializableExtra("TASK_BEAN");
        }

        // Runs after the extras are read, because it picks the menu and the fragment from
        // taskType, taskId, institutionId and isEnd.
        initView();

        closeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 11877, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    if (proxy.isSupported) {
                        return;
                    }
                }
                String action = intent.getAction();
                // Only the clear-course action closes the screen, and the filter below admits no
                // other action.
                if (IBroadcastConstants.BROADCAST_CLEAR_COURSE_SUCCESS.equals(action)) {
                    finish();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IBroadcastConstants.BROADCAST_CLEAR_COURSE_SUCCESS);
        registerReceiver(closeReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11865, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        // Releases the receiver and the EventBus registration made in onCreate, and cancels all
        // FZFileDownloader downloads before the base class tears down.
        unregisterReceiver(closeReceiver);
        dimissProgressDialog();
        FZFileDownloader.getInstance().cancelAll();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for any posted EventBean, whatever its contents, and closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(EventBean bean) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 11866, new Class[]{EventBean.class}, Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        finish();
    }


    @Override
    public void onBackPressed() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11867, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        super.onBackPressed();
    }


    private void initView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11868, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        mTvTitle.setText("活动详情");
        // Types 3 and 4 each get the more button but with different click handlers: $2 records an
        // analytics event before showing the exercise menu, and $3 shows the menu variant that
        // hides sharing for open tasks.
        if (taskType == 3) {//习题
            mImgTitleRight.setVisibility(View.VISIBLE);
            mImgTitleRight.setImageResource(R.drawable.child_class_nav_icon_more);
            mImgTitleRight.setOnClickListener(new FZClassTeacherTaskDetailActivity$2(this));
        } else if (taskType == 4) {//开放
            mImgTitleRight.setVisibility(View.VISIBLE);
            mImgTitleRight.setImageResource(R.drawable.child_class_nav_icon_more);
            mImgTitleRight.setOnClickListener(new FZClassTeacherTaskDetailActivity$3(this));
        }

        // A null fragment means taskType was neither 3 nor 4; the screen then reports the error
        // and finishes instead of showing an empty container.
        currentFragment = fetchTaskDetailFragment();
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.task_detail_layout, currentFragment)
                    .commit();
        } else {
            FZToast.showShortToast(mActivity, "详情预览时出错, fragment == null");
            finish();
        }
    }

    /**
     * Creates the detail fragment for taskType from taskId, institutionId and isEnd, and attaches
     * the callback through which the fragment later reports its loaded detail to this activity.
     * Returns null for any other type.
     */
    private Fragment fetchTaskDetailFragment() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11872, new Class[0], Fragment.class);
            if (proxy.isSupported) {
                return (Fragment) proxy.result;
            }
        }
        Fragment fragment = null;
        if (taskType == 3) {//习题
            FZClassTeacherExerciseTaskFragment exerciseTaskFragment = FZClassTeacherExerciseTaskFragment.newInstance(taskId, institutionId, isEnd);
            fragment = exerciseTaskFragment;
            exerciseTaskFragment.exerciseTaskListener = new FZClassTeacherTaskDetailActivity$TaskDetailExerciseListener(this);
        } else if (taskType == 4) {//开放
            FZClassTeacherOpenTaskFragment openTaskFragment = FZClassTeacherOpenTaskFragment.newInstance(taskId, institutionId, isEnd);
            fragment = openTaskFragment;
            openTaskFragment.mOnGetOpenTaskListener = new FZClassTeacherTaskDetailActivity$7(this);
        }
        return fragment;
    }

    //删除活动
    public static void deleteTask(FZClassTeacherTaskDetailActivity activity) {
        // Static entry point used by the confirm dialogs. It checks the redirect twice, first as a
        // static call and then against the given activity, before building the request.
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 11876, new Class[]{FZClassTeacherTaskDetailActivity.class}, Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 11873, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        // The request sends the task id with status "2" to overTask. Its subscriber $8 handles
        // success and failure, and the subscription is kept in disposables.
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", activity.taskId);
        map.put("status", "2");
        activity.disposables.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.overTask(map), new FZClassTeacherTaskDetailActivity$8(activity)));
    }

    /**
     * Shows the exercise-task menu with option one labelled as delete; its option handling lives
     * in $4.
     */
    public static void showDeleteMenu(FZClassTeacherTaskDetailActivity activity) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 11874, new Class[]{FZClassTeacherTaskDetailActivity.class}, Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 11870, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        TeacherTaskDetailPopWin exerciseTaskRightTabPop = new TeacherTaskDetailPopWin(activity, new FZClassTeacherTaskDetailActivity$4(activity));
        exerciseTaskRightTabPop.optionOne.setText("删除活动");
        // The popup is placed at x = screen width minus 105 dp and y = 80 dp. For example, on a
        // 1080-pixel-wide screen where 105 dp converts to 315 pixels and 80 dp to 240, it lands at
        // x 765, y 240.
        exerciseTaskRightTabPop.showAtLocation(activity.mImgTitleRight, Gravity.NO_GRAVITY,
                FZUtils.getScreenWidth(activity.mActivity) - FZUtils.dpToPx(activity.mActivity, 105),
                FZUtils.dpToPx(activity.mActivity, 80));
    }

    /**
     * Shows the same popup as showDeleteMenu but wires it to $5. Option two is hidden while the
     * open-task fragment is current, because its share handler acts only for the exercise
     * fragment.
     */
    public static void showDeleteMenuWithCheck(FZClassTeacherTaskDetailActivity activity) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 11875, new Class[]{FZClassTeacherTaskDetailActivity.class}, Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 11871, new Class[0], Void.TYPE);
            if (proxy.isSupported) {
                return;
            }
        }
        TeacherTaskDetailPopWin exerciseTaskRightTabPop = new TeacherTaskDetailPopWin(activity, new FZClassTeacherTaskDetailActivity$5(activity));
        exerciseTaskRightTabPop.optionOne.setText("删除活动");
        exerciseTaskRightTabPop.showAtLocation(activity.mImgTitleRight, Gravity.NO_GRAVITY,
                FZUtils.getScreenWidth(activity.mActivity) - FZUtils.dpToPx(activity.mActivity, 105),
                FZUtils.dpToPx(activity.mActivity, 80));
        if (activity.currentFragment != null && activity.currentFragment instanceof FZClassTeacherOpenTaskFragment) {
            exerciseTaskRightTabPop.optionTwo.setVisibility(View.GONE);
        } else {
            exerciseTaskRightTabPop.optionTwo.setVisibility(View.VISIBLE);
        }
    }

}
