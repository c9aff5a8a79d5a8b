/*
 * Runs the student side of the school class home screen: it fills the task list, routes task taps
 * and hides the teacher-only add-task button. initViews creates taskAdapter and attaches it to the
 * task list. initTasksView then registers a click handler on that same adapter, so initViews must
 * run first or taskAdapter is null. showTasks feeds the adapter, while a click looks its task up
 * by position in the presenter's list, so both lists must hold the same tasks in the same order.
 * Most methods first hand the call to PatchProxy and skip their own body when a patch handles it.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.ui.newclass.home.presenter.FZSchoolClassConstract;
import com.fz.childmodule.mclass.ui.newclass.home.vh.NewClassTaskVH;
import com.fz.childmodule.mclass.ui.schoolteacher.FZTaskDetailForClassTeacherActivity;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * FZShoolClass Fragment子类--学生系列
 *
 */
public class FZSchoolClassStudentFragment extends FZSchoolClassFragment {
    /**
     * PatchProxy.proxy reads this hook in this class's own methods; the anonymous classes below
     * carry their own hooks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 供匿名内部类获取presenter
     */
    public static IBasePresenter getPresenter(FZSchoolClassStudentFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * 初始化Views
     */
    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11738, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every view type gets a NewClassTaskVH, so all task rows share a single holder class
        // whatever viewType is passed.
        taskAdapter = new CommonRecyclerAdapter<FZTask>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZTask> createViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 11743, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                return new NewClassTaskVH();
            }
        };
        mRecyclerViewTasks.setLayoutManager(new LinearLayoutManager(getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 11744, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Any exception thrown while laying out children is printed and swallowed. That
                // layout pass ends early instead of crashing the fragment.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerViewTasks.setRefreshEnable(true);
        mRecyclerViewTasks.setAdapter(taskAdapter);
    }

    /**
     * 初始化任务列表
     */
    @Override
    public void initTasksView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11740, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        taskAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 11745, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Audio played through the dubbing provider is paused before either the navigation
                // or the toast below.
                ClassProviderManager.getInstance().mDubProvider.pauseFMAudio();
                // The task is read from the presenter's list, not from the adapter. A position
                // past the end of that list throws IndexOutOfBoundsException.
                FZTask task = ((FZSchoolClassConstract.IPresenter) getPresenter(FZSchoolClassStudentFragment.this)).getTasks().get(position);
                // For students only task types 1 and 5 open the detail screen. Type 3, for
                // example, which the teacher fragment opens, shows the "unsupported type, please
                // upgrade" toast here.
                if (task.getTaskType() == 1 || task.getTaskType() == 5) {
                    FZTaskDetailForClassTeacherActivity.createLaunchJump(mActivity, task.getTaskId(), task.getGroupId(), task.getTaskType()).start();
                } else {
                    FZToast.showShortToast(mActivity, "不支持的题型,请升级到最新版");
                }
            }
        });
    }

    /**
     * 设置班级管理标题
     */
    @Override
    public void initClassesView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The student title reads "My class", while the teacher fragment shows "Class management".
        mTvManagerClass.setText("我的班级");
    }

    @Override
    public void setHasClasses(boolean isHasClasses) {
        if (PatchProxy.proxy(new Object[]{new Byte(isHasClasses ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11741, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is ignored, so students never see the add-task button, with or without classes.
        mTvAddTask.setVisibility(View.GONE);
    }

    @Override
    public void showTasks(List<FZTask> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11739, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the adapter's rows with data. Clicks still resolve their task through the
        // presenter's list.
        taskAdapter.setDatas(data);
        taskAdapter.getItemCount();
    }

    @Override
    public boolean showMenu() {
        // Always false for the student variant; this method skips the patch check.
        return false;
    }

    @Override
    public int getClassType() {
        // Type 2 identifies the student variant; the teacher fragment returns 1.
        return 2;
    }
}
