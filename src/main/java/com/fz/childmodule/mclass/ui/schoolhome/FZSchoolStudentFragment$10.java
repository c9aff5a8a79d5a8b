/*
 * Opens the class-student dub task detail screen when a task row is tapped, reaching the host
 * fragment's activity and presenter through the fragment's static accessors.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.ui.task_detail.FZDubTaskDetailForClassStudentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZSchoolStudentFragment$10 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host fragment whose activity and presenter are read on each click.
     */
    public final FZSchoolStudentFragment fragment;

    public FZSchoolStudentFragment$10(FZSchoolStudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // When no patch handles the click, the task at position is read from the presenter's
        // getTasks() list rather than from the adapter, so that list must keep the same order as
        // the rows shown. Its task_id and group_id go to createJump, and the jump is started.
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 12128, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 选择task
        FZDubTaskDetailForClassStudentActivity.createJump(FZSchoolStudentFragment.activityOf(this.fragment),
                ((FZTask) ((FZSchoolStudentConstract.IPresenter) FZSchoolStudentFragment.hostPresenter(this.fragment)).getTasks().get(position)).task_id,
                ((FZTask) ((FZSchoolStudentConstract.IPresenter) FZSchoolStudentFragment.hostPresenter(this.fragment)).getTasks().get(position)).group_id, "").start();
    }
}
