/*
 * Class-strip item listener that moves the selection to the tapped position. It flags only that
 * class as selected, stores the index and class on the fragment, and redraws both adapters. It
 * then asks the presenter for that class's tasks and updates the class info panel.
 */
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
    public void onItemClick(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12343, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Exactly one class is marked selected; an out-of-range position clears every mark, then
            // get(position) below throws.
            for (int index = 0; index < this.fragment.classAdapter.classes.size(); index++) {
                if (index == position) {
                    this.fragment.classAdapter.classes.get(index).isSelected = true;
                } else {
                    this.fragment.classAdapter.classes.get(index).isSelected = false;
                }
            }
            ((FZSchoolTeacherConstract.IPresenter) this.fragment.mPresenter).refreshTasks();
            // refreshTasks is called before selectTab with the new class id; the first-load and
            // pull-to-refresh paths use the same order.
            this.fragment.selectedIndex = position;
            // Updating currentClass here makes the settings and invite handlers act on the tapped
            // class.
            this.fragment.currentClass = this.fragment.classAdapter.classes.get(position);
            this.fragment.taskAdapter.notifyDataSetChanged();
            // Redrawing the class adapter shows the isSelected flags set in the loop above.
            this.fragment.classAdapter.notifyDataSetChanged();
            ((FZSchoolTeacherConstract.IPresenter) this.fragment.mPresenter).selectTab(this.fragment.classAdapter.classes.get(position).id);
            this.fragment.showClassInfo(position);
        }
    }
}
