/*
 * Switches the selected class when a class card is tapped. It marks only the tapped class as
 * selected and resets the presenter's list. It then stores the new index and class on the
 * fragment, redraws both lists and loads tasks for that class.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import com.fz.childmodule.mclass.ui.newclass.home.presenter.FZSchoolClassConstract;
import com.fz.childmodule.mclass.ui.schoolteacher.FZClassTeacherAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolClassFragment$6 implements FZClassTeacherAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSchoolClassFragment fragment;

    public FZSchoolClassFragment$6(FZSchoolClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11731, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Every entry's isSelected is rewritten, so after the loop only the tapped class is
            // marked; with position 2 of 4 classes, entries 0, 1 and 3 become false.
            for (int i = 0; i < this.fragment.classAdapter.classes.size(); i++) {
                if (i == position) {
                    this.fragment.classAdapter.classes.get(i).isSelected = true;
                } else {
                    this.fragment.classAdapter.classes.get(i).isSelected = false;
                }
            }
            ((FZSchoolClassConstract.IPresenter) this.fragment.mPresenter).resetList();
            this.fragment.currentClassIndex = position;
            this.fragment.currentClass = this.fragment.classAdapter.classes.get(position);
            // The task adapter is notified right after the presenter's list is reset, before the
            // new tasks are requested.
            this.fragment.taskAdapter.notifyDataSetChanged();
            this.fragment.classAdapter.notifyDataSetChanged();
            ((FZSchoolClassConstract.IPresenter) this.fragment.mPresenter).loadTasks(this.fragment.classAdapter.classes.get(position).id);
        }
    }
}
