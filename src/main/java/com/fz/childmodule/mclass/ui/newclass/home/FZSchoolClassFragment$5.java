/*
 * Reacts to the class adapter's first load by selecting the first class. It scrolls the class
 * strip back to the start, sets the fragment's currentClassIndex to 0, resets the presenter's list
 * and loads tasks for that class.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import com.fz.childmodule.mclass.ui.newclass.home.presenter.FZSchoolClassConstract;
import com.fz.childmodule.mclass.ui.schoolteacher.FZClassTeacherAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSchoolClassFragment$5 implements FZClassTeacherAdapter.OnFirstLoadListner {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSchoolClassFragment fragment;

    public FZSchoolClassFragment$5(FZSchoolClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstLoad() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11730, new Class[0], Void.TYPE).isSupported) {
            this.fragment.mRecyclerViewClasses.scrollToPosition(0);
            // The load below reads index 0 from classes, so the adapter must hold at least one
            // class by the time it calls this listener.
            this.fragment.currentClassIndex = 0;
            ((FZSchoolClassConstract.IPresenter) this.fragment.mPresenter).resetList();
            ((FZSchoolClassConstract.IPresenter) this.fragment.mPresenter).loadTasks(this.fragment.classAdapter.classes.get(this.fragment.currentClassIndex).id);
            int currentClassIndex = this.fragment.currentClassIndex;
        }
    }
}
