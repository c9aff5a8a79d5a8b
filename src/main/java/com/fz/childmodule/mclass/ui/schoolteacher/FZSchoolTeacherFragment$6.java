/*
 * First-load listener for the class adapter. It scrolls the class strip back to the start and
 * resets the selection to index 0. It then reloads tasks through the presenter for the first class
 * and shows that class's invite code and size.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZSchoolTeacherConstract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolTeacherFragment$6 implements FZClassTeacherAdapter.OnFirstLoadListner {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSchoolTeacherFragment fragment;

    public FZSchoolTeacherFragment$6(FZSchoolTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstLoad() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12342, new Class[0], Void.TYPE).isSupported) {
            this.fragment.mRecyclerViewClasses.scrollToPosition(0);
            // Index 0 is stored before selectTab reads it, so at least one class must exist when
            // the adapter reports its first load.
            this.fragment.selectedIndex = 0;
            ((FZSchoolTeacherConstract.IPresenter) this.fragment.mPresenter).refreshTasks();
            ((FZSchoolTeacherConstract.IPresenter) this.fragment.mPresenter).selectTab(this.fragment.classAdapter.classes.get(this.fragment.selectedIndex).id);
            this.fragment.showClassInfo(this.fragment.selectedIndex);
        }
    }
}
