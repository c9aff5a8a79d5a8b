/*
 * Shows an institute's activity list. Its settings are packed into arguments by newInstance and
 * read back in onCreate to build an InstituteWorkItemPresenter. The list is reloaded through the
 * presenter's refresh when an exercise-finished or work-changed broadcast arrives, or when an
 * FZEventUpdateTaskInfo event is posted on EventBus. Both listeners are registered in onCreate and
 * released in onDestroy. Rows use FZInstituteWorkVH3, whose callbacks forward exercise operations
 * and position selections to the presenter. buildQuery separately builds a query-string fragment
 * from the current user's credentials and the institute id.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.InstituteWorkInfo;
import com.fz.childmodule.mclass.data.constants.IBroadcastConstants;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.vh.FZInstituteWorkVH3;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.data.event.FZEventUpdateTaskInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InstituteWorkItemFragment extends FZListDataFragment<InstituteWorkItemContract.IPresenter, InstituteWorkInfo> implements InstituteWorkItemContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isTeacher;
    public String id;
    public BroadcastReceiver receiver;
    public String classId;

    public static InstituteWorkItemFragment newInstance(boolean isTeacher, String instituteId, String classId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isTeacher ? (byte) 1 : (byte) 0), instituteId, classId}, null, changeQuickRedirect, true, 11482, new Class[]{Boolean.TYPE, String.class, String.class}, InstituteWorkItemFragment.class);
        if (proxyResult.isSupported) {
            return (InstituteWorkItemFragment) proxyResult.result;
        }
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreate; a mismatch silently yields false or
        // null there.
        bundle.putBoolean("KEY_BOOL_IS_TEACHER", isTeacher);
        bundle.putString("key_id", instituteId);
        bundle.putString("key_class_id", classId);
        InstituteWorkItemFragment fragment = new InstituteWorkItemFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11483, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been created through newInstance; without arguments, args
        // is null and the reads below throw.
        Bundle args = getArguments();
        isTeacher = args.getBoolean("KEY_BOOL_IS_TEACHER");
        id = args.getString("key_id");
        classId = args.getString("key_class_id");
        // The presenter receives "2" for teachers and "3" otherwise, along with the institute and
        // class ids read above.
        setPresenter(new InstituteWorkItemPresenter(this, new ClassModel(), isTeacher ? "2" : "3", id, classId));
        // Paired with the unregister in onDestroy; without it, onEventAction would never be
        // called.
        EventBus.getDefault().register(InstituteWorkItemFragment.this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IBroadcastConstants.ACTION_FINISH_EXERCISE);
        intentFilter.addAction("action.BROADCAST_CLAZZ_WORK_CHANGED");
        receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 11491, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                String action = intent.getAction();
                // Both filtered actions lead to the same full reload, so the whole list is fetched
                // again rather than patched in place.
                if (IBroadcastConstants.ACTION_FINISH_EXERCISE.equals(action) || "action.BROADCAST_CLAZZ_WORK_CHANGED".equals(action)) {
                    mPresenter.refresh();
                }
            }
        };
        // Registered on the activity, so onDestroy must unregister it on that same activity;
        // otherwise the receiver would outlive the fragment.
        mActivity.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11484, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Listeners are released before super.onDestroy, so no broadcast or event reaches the
        // presenter after teardown starts.
        EventBus.getDefault().unregister(InstituteWorkItemFragment.this);
        mActivity.unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Subscribe
    public void onEventAction(FZEventUpdateTaskInfo event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11485, new Class[]{FZEventUpdateTaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        mPresenter.refresh();
    }

    @Override
    public BaseViewHolder<InstituteWorkInfo> createViewHolder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11486, new Class[0], BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        // Exercise operations ask the presenter to load that exercise's record, and a selected
        // position is marked as a viewed report; tracking events are ignored.
        FZInstituteWorkVH3 vh = new FZInstituteWorkVH3<>(isTeacher, id, "全部活动列表点击", new FZInstituteWorkVH3.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onExerciseOperate(View v, String exerciseId) {
                        if (PatchProxy.proxy(new Object[]{v, exerciseId}, this, changeQuickRedirect, false, 11492, new Class[]{View.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mPresenter.loadExerciseRecord(exerciseId);
                    }

                    @Override
                    public void onPositionSelected(int position) {
                        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11493, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        mPresenter.markReportViewed(position);
                    }

                    @Override
                    public void onEventTrack(String trackValue) {

                    }
                });
        // Set after construction but before the holder is returned, so it is in place before any
        // row is bound.
        vh.publishHidden = true;
        return vh;
    }

    public static String buildQuery(String instituteId, boolean isTeacher) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{instituteId, new Byte(isTeacher ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11487, new Class[]{String.class, Boolean.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Reads the current user on each call; a null user makes the appends below throw.
        User user = ClassProviderManager.getInstance().getUser();
        // The result starts with '&' and is meant to be appended to an existing query. For
        // institute 42 and a teacher it ends with "&institutionId=42&isFinished=1". Values are
        // appended as they are, without encoding.
        StringBuilder builder = new StringBuilder();
        builder.append("&uid=");
        builder.append(user.uid);
        builder.append("&auth_token=");
        builder.append(user.auth_token);
        builder.append("&uploadToken=");
        builder.append(user.upload_token);
        builder.append("&institutionId=");
        builder.append(instituteId);
        builder.append("&isFinished=");
        // isFinished is 1 for teachers and 0 otherwise.
        int isFinished = isTeacher? 1: 0;
        builder.append(isFinished);
        return builder.toString();
    }
}
