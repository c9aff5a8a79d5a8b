/*
 * Click listener for FZUpdateScoreVH that turns a chosen level into a status change: unless a
 * Robust patch claims the call, it shows progress on the owning fragment, then passes the level to
 * that fragment's presenter, fetched through presenterOf and cast to the task-detail contract
 * presenter.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailTeacherContract;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZUpdateScoreVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskDetailTeacherFragment$14 implements FZUpdateScoreVH.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZTaskDetailTeacherFragment fragment;

    public FZTaskDetailTeacherFragment$14(FZTaskDetailTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLevelSelected(int level) {
        if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 12475, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.showProgress();
        ((FZTaskDetailTeacherContract.IPresenter) FZTaskDetailTeacherFragment.presenterOf(this.fragment)).setStatus(level);
    }
}
