/*
 * Handles a tap on a class in the horizontal class list by making it the only selected class and
 * reloading that class's tasks.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import com.fz.childmodule.mclass.ui.schoolteacher.FZClassTeacherAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolStudentFragment$5 implements FZClassTeacherAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolStudentFragment fragment;

    public FZSchoolStudentFragment$5(FZSchoolStudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12132, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 设置选择
        for (int i = 0; i < this.fragment.classAdapter.classes.size(); i++) {
            if (i == position) {
                this.fragment.classAdapter.classes.get(i).isSelected = true;
            } else {
                this.fragment.classAdapter.classes.get(i).isSelected = false;
            }
        }
        ((FZSchoolStudentConstract.IPresenter) FZSchoolStudentFragment.hostPresenter(this.fragment)).clearTasks();
        // selectedIndex and selectedClass are written before loadTasks and updateClassInfo. This
        // lets the later refresh, load-more and button handlers act on the newly tapped class.
        this.fragment.selectedIndex = position;
        this.fragment.selectedClass = this.fragment.classAdapter.classes.get(position);
        this.fragment.classAdapter.notifyDataSetChanged();
        this.fragment.taskAdapter.notifyDataSetChanged();
        // 更新列表
        ((FZSchoolStudentConstract.IPresenter) FZSchoolStudentFragment.hostPresenter(this.fragment)).loadTasks(this.fragment.classAdapter.classes.get(position).id);
        this.fragment.updateClassInfo(position);
    }
}
