/*
 * Pull-to-refresh and load-more listener for the task list. Refresh reloads tasks through the
 * presenter for the selected class, or stops the spinner when there is no class to load for.
 * Load-more shows the list and requests the selected class's tasks again.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZSchoolTeacherConstract;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolTeacherFragment$9 implements RefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolTeacherFragment fragment;

    public FZSchoolTeacherFragment$9(FZSchoolTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12346, new Class[0], Void.TYPE).isSupported) {
            ((FZSchoolTeacherConstract.IPresenter) FZSchoolTeacherFragment.getPresenterForPullRefresh(this.fragment)).refreshTasks();
            // The presenter's task refresh and the adapter redraw happen before the class check,
            // so they run even when no class is loaded.
            this.fragment.taskAdapter.notifyDataSetChanged();
            // No adapter, an empty class list or a null entry at selectedIndex each stop the
            // refresh spinner right away instead of sending a selectTab request.
            if (this.fragment.classAdapter == null || this.fragment.classAdapter.getItemCount() <= 0 || this.fragment.classAdapter.classes.get(this.fragment.selectedIndex) == null) {
                this.fragment.mRecyclerViewTasks.getXSwipeRefreshLayout().setRefreshing(false);
            } else {
                ((FZSchoolTeacherConstract.IPresenter) this.fragment.mPresenter).selectTab(this.fragment.classAdapter.classes.get(this.fragment.selectedIndex).id);
            }
            // showClassInfo runs on both branches and does its own check for an empty class list.
            this.fragment.showClassInfo(this.fragment.selectedIndex);
        }
    }

    @Override
    public void onLoadMore() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12347, new Class[0], Void.TYPE).isSupported) {
            // Load-more reads the class at selectedIndex with no emptiness check, so a class must
            // already be loaded when it fires.
            this.fragment.showList(true);
            ((FZSchoolTeacherConstract.IPresenter) this.fragment.mPresenter).selectTab(this.fragment.classAdapter.classes.get(this.fragment.selectedIndex).id);
        }
    }
}
