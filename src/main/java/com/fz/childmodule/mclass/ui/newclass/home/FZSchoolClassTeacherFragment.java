/*
 * Runs the teacher side of the school class home screen: it fills the task list, routes each
 * tapped task to one of two detail screens by type, and shows the add-task button once classes
 * exist. initViews builds taskAdapter and attaches it with a layout manager to the task list.
 * initTasksView adds the click handler to that adapter, so it depends on initViews having run
 * first. Clicks look their task up by position in the presenter's list while showTasks fills the
 * adapter, so the two must stay in step. Most methods offer the call to PatchProxy first and
 * return early when a patch reports it handled them.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.ui.newclass.home.presenter.FZSchoolClassConstract;
import com.fz.childmodule.mclass.ui.newclass.report.FZClassTeacherTaskDetailActivity;
import com.fz.childmodule.mclass.ui.schoolteacher.FZTaskDetailForClassTeacherActivity;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZTaskItemVH;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * FZShoolClass Fragment子类--老师系列
 *
 */
public class FZSchoolClassTeacherFragment extends FZSchoolClassFragment {
    /**
     * PatchProxy.proxy reads this hook in this class's own methods; each anonymous class declares
     * a separate hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 供匿名内部类获取presenter
     */
    public static IBasePresenter getPresenter(FZSchoolClassTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * 初始化Views
     */
    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        taskAdapter = new CommonRecyclerAdapter<FZTask>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZTask> createViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 11752, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                // Every view type gets an FZTaskItemVH built with 2, so all teacher task rows use
                // that one holder setup.
                return new FZTaskItemVH(2);
            }
        };
        mRecyclerViewTasks.setLayoutManager(new LinearLayoutManager(getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 11753, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An exception during child layout is printed and dropped, so a failed pass leaves
                // the list as it was instead of crashing the screen.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        taskAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 11754, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Any audio playing through the dubbing provider is paused before the screen
                // changes or the toast appears.
                ClassProviderManager.getInstance().mDubProvider.pauseFMAudio();
                // The task is taken from the presenter's list rather than the adapter's, so a
                // position past the end of that list throws.
                FZTask task = ((FZSchoolClassConstract.IPresenter) getPresenter(FZSchoolClassTeacherFragment.this)).getTasks().get(position);
                // Types 1, 5 and 6 open the shared task detail screen, types 3 and 4 open the
                // teacher report detail screen, and any other type shows the upgrade toast. Type
                // 4, for example, goes to FZClassTeacherTaskDetailActivity with its type, task id
                // and group id.
                if (task.getTaskType() == 1 || task.getTaskType() == 5 || task.getTaskType() == 6) {
                    FZTaskDetailForClassTeacherActivity.createLaunchJump(mActivity, task.getTaskId(), task.getGroupId(), task.getTaskType()).start();
                } else if (task.getTaskType() == 3 || task.getTaskType() == 4) {
                    FZClassTeacherTaskDetailActivity.buildJump(mActivity, task.getTaskType(), task.getTaskId(), task.getGroupId(), "").start();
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11751, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The teacher title reads "Class management", while the student fragment shows "My class".
        mTvManagerClass.setText("班级管理");
    }

    @Override
    public void setHasClasses(boolean isHasClasses) {
        if (PatchProxy.proxy(new Object[]{new Byte(isHasClasses ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11750, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The add-task button follows the flag: true shows it, and false hides it with GONE, which
        // also takes it out of the layout.
        mTvAddTask.setVisibility(isHasClasses ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTasks(List<FZTask> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11748, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Swaps in the new task rows. Click lookups still go through the presenter's list, which
        // must match this data.
        taskAdapter.setDatas(data);
        taskAdapter.getItemCount();
    }

    @Override
    public int getClassType() {
        // Type 1 identifies the teacher variant; the student fragment returns 2.
        return 1;
    }

}
