/*
 * Item-click handler for the task list. It pauses any FM audio playing through the dub provider,
 * then looks up the tapped task in the presenter's task list. Supported task types open the
 * class-teacher task detail screen; any other type shows a toast.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZSchoolTeacherConstract;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZSchoolTeacherFragment$13 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolTeacherFragment fragment;

    public FZSchoolTeacherFragment$13(FZSchoolTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 12333, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Audio is paused on every tap, before the type check, so it stops even when the task type
        // turns out to be unsupported.
        ClassProviderManager.getInstance().mDubProvider.pauseFMAudio();
        // The position indexes the presenter's task list, so it must match what the adapter shows.
        FZTask task = ((FZSchoolTeacherConstract.IPresenter) FZSchoolTeacherFragment.getPresenterForRefresh(this.fragment)).getTasks().get(position);
        // Only types 1 and 5 open the detail screen with the task id, group id and type; e.g. a
        // task of type 3 gets the upgrade toast instead.
        if (task.getTaskType() == 1 || task.getTaskType() == 5) {
            FZTaskDetailForClassTeacherActivity.createLaunchJump(FZSchoolTeacherFragment.getHostActivity(this.fragment), task.getTaskId(), task.getGroupId(), task.getTaskType()).start();
        } else {
            FZToast.showShortToast(FZSchoolTeacherFragment.getHostActivity(this.fragment), "不支持的题型,请升级到最新版");
        }
    }
}
