package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZSchoolTeacherConstract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolTeacherFragment$7 implements FZClassTeacherAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolTeacherFragment fragment;

    public FZSchoolTeacherFragment$7(FZSchoolTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 12343, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Exactly one class is marked selected; an out-of-range i clears every mark, then
            // get(i) below throws.
            for (int i2 = 0; i2 < this.fragment.classAdapter.classes.size(); i2++) {
                if (i2 == i) {
                    this.fragment.classAdapter.classes.get(i2).isSelected = true;
                } else {
                    this.fragment.classAdapter.classes.get(i2).isSelected = false;
                }
            }
            ((FZSchoolTeacherConstract.IPresenter) this.fragment.mPresenter).refreshTasks();
            this.fragment.selectedIndex = i;
            this.fragment.currentClass = this.fragment.classAdapter.classes.get(i);
            // Task list is redrawn before selectTab loads the new class's tasks.
            this.fragment.taskAdapter.notifyDataSetChanged();
            this.fragment.classAdapter.notifyDataSetChanged();
            ((FZSchoolTeacherConstract.IPresenter) this.fragment.mPresenter).selectTab(this.fragment.classAdapter.classes.get(i).id);
            this.fragment.showClassInfo(i);
        }
    }
}
