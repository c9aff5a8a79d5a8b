/*
 * Student variant of the edit-task fragment: newInstance pairs it with a presenter for the given
 * task, submitResult forwards to that presenter, and exit ends the screen through finish.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZEditOpenTaskStuFragment extends AbsEditOpenTaskFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZEditOpenTaskStuFragment newInstance(String taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId}, null, changeQuickRedirect, true, 10069, new Class[]{String.class}, FZEditOpenTaskStuFragment.class);
        if (result.isSupported)
            return (FZEditOpenTaskStuFragment) result.result;
        FZEditOpenTaskStuFragment fragment = new FZEditOpenTaskStuFragment();
        // The presenter is built with the fragment and the task id but is not stored here;
        // mPresenter, which submitResult uses, is declared in the base fragment.
        new FZEditOpenTaskStuPresenter(fragment, taskId);
        return fragment;
    }

    @Override
    public void submitResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10071, new Class[0], Void.TYPE).isSupported) return;
        mPresenter.clearTasks();
    }

    public void exit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10070, new Class[0], Void.TYPE).isSupported) return;
        finish();
    }
}
