/*
 * Handles pull-to-refresh and load-more on the task list for the class at the fragment's
 * selectedIndex. Refresh clears the presenter's tasks and restarts loading. Load-more shows the
 * list and requests tasks again for the same class id.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolStudentFragment$7 implements RefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolStudentFragment fragment;

    public FZSchoolStudentFragment$7(FZSchoolStudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12135, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((FZSchoolStudentConstract.IPresenter) FZSchoolStudentFragment.hostPresenter(this.fragment)).clearTasks();
        this.fragment.taskAdapter.notifyDataSetChanged();
        // With no class adapter, no classes or a null selected entry there is nothing to load, so
        // the refresh spinner is stopped here directly.
        if (this.fragment.classAdapter == null || this.fragment.classAdapter.getItemCount() <= 0 || this.fragment.classAdapter.classes.get(this.fragment.selectedIndex) == null) {
            //没有作业
            this.fragment.mRecyclerViewTasks.setRefreshing(false);
        } else {
            ((FZSchoolStudentConstract.IPresenter) FZSchoolStudentFragment.hostPresenter(this.fragment)).loadTasks(this.fragment.classAdapter.classes.get(this.fragment.selectedIndex).id);
        }
        // Runs on both branches, and updateClassInfo itself returns early while the adapter has no
        // items.
        this.fragment.updateClassInfo(this.fragment.selectedIndex);
    }

    @Override
    public void onLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //加载更多功能的代码
        try {
            this.fragment.showList(true);
            ((FZSchoolStudentConstract.IPresenter) FZSchoolStudentFragment.hostPresenter(this.fragment)).loadTasks(this.fragment.classAdapter.classes.get(this.fragment.selectedIndex).id);
        } catch (Exception e) {
        }
    }
}
