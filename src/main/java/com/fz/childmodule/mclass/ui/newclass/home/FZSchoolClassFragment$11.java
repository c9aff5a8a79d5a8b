/*
 * Opens a task from the task list. On a tap it pauses FM audio and looks up the task at the tapped
 * position in the presenter's list. It then starts the teacher task detail screen for supported
 * task types and shows a toast for any other type.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.ui.newclass.home.presenter.FZSchoolClassConstract;
import com.fz.childmodule.mclass.ui.schoolteacher.FZTaskDetailForClassTeacherActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZSchoolClassFragment$11 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSchoolClassFragment fragment;

    public FZSchoolClassFragment$11(FZSchoolClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 11719, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ClassProviderManager.getInstance().mDubProvider.pauseFMAudio();
            // The tapped position is used directly as an index into the presenter's getTasks()
            // list, so it must line up with that list.
            FZTask task = (FZTask) ((FZSchoolClassConstract.IPresenter) FZSchoolClassFragment.getCurrentPresenter(this.fragment)).getTasks().get(position);
            // Only types 1, 3, 4, 5 and 6 open the detail screen; any other type, such as 2 or 7,
            // falls through to the unsupported-type toast.
            if (task.getTaskType() == 1 || task.getTaskType() == 5 || task.getTaskType() == 3 || task.getTaskType() == 4 || task.getTaskType() == 6) {
                FZTaskDetailForClassTeacherActivity.createLaunchJump(this.fragment.mActivity, task.getTaskId(), task.getGroupId(), task.getTaskType()).start();
                return;
            }
            FZToast.showShortToast(this.fragment.mActivity, "不支持的题型,请升级到最新版");
        }
    }
}
