/*
 * Runs when the class adapter reports its first load, making the first class current and
 * restarting its task list. It resets the fragment's selectedIndex to 0 and scrolls the class list
 * to the start. It then clears the presenter's tasks, refreshes the task adapter, requests tasks
 * for classes.get(0).id and redraws the class info panel.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import com.fz.childmodule.mclass.ui.schoolteacher.FZClassTeacherAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolStudentFragment$4 implements FZClassTeacherAdapter.OnFirstLoadListner {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolStudentFragment fragment;

    public FZSchoolStudentFragment$4(FZSchoolStudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12131, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 更新列表
        this.fragment.selectedIndex = 0;
        this.fragment.mRecyclerViewClasses.scrollToPosition(0);
        ((FZSchoolStudentConstract.IPresenter) FZSchoolStudentFragment.hostPresenter(this.fragment)).clearTasks();
        this.fragment.taskAdapter.notifyDataSetChanged();
        ((FZSchoolStudentConstract.IPresenter) FZSchoolStudentFragment.hostPresenter(this.fragment)).loadTasks(this.fragment.classAdapter.classes.get(0).id);
        this.fragment.updateClassInfo(this.fragment.selectedIndex);
    }
}
