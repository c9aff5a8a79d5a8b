/*
 * Drives pull-to-refresh and load-more on the task list. Refresh resets the presenter's list,
 * redraws the tasks and reloads them for the class at currentClassIndex, or only stops the spinner
 * when there is no class to load. Load-more calls loadTasks again for the same class without a
 * reset.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import com.fz.childmodule.mclass.ui.newclass.home.presenter.FZSchoolClassConstract;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolClassFragment$7 implements RefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolClassFragment fragment;

    public FZSchoolClassFragment$7(FZSchoolClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11732, new Class[0], Void.TYPE).isSupported) {
            ((FZSchoolClassConstract.IPresenter) FZSchoolClassFragment.getBasePresenter(this.fragment)).resetList();
            this.fragment.taskAdapter.notifyDataSetChanged();
            // With no adapter, no classes, or a null entry at currentClassIndex, no load is
            // started, so the spinner is turned off here directly.
            if (this.fragment.classAdapter == null || this.fragment.classAdapter.getItemCount() <= 0 || this.fragment.classAdapter.classes.get(this.fragment.currentClassIndex) == null) {
                this.fragment.mRecyclerViewTasks.getXSwipeRefreshLayout().setRefreshing(false);
            } else {
                ((FZSchoolClassConstract.IPresenter) this.fragment.mPresenter).loadTasks(this.fragment.classAdapter.classes.get(this.fragment.currentClassIndex).id);
            }
            int currentClassIndex = this.fragment.currentClassIndex;
        }
    }

    @Override
    public void onLoadMore() {
        // No reset on this path: the presenter's list is kept, and loadTasks is called with the
        // current class's id.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11733, new Class[0], Void.TYPE).isSupported) {
            ((FZSchoolClassConstract.IPresenter) FZSchoolClassFragment.getPresenterInstance(this.fragment)).loadTasks(this.fragment.classAdapter.classes.get(this.fragment.currentClassIndex).id);
        }
    }
}
