/*
 * Level-picker listener for FZUpdateScoreVH: a chosen level shows the fragment's progress
 * indicator and is passed to the presenter's setPosition.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailForClassTeacherContract;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZUpdateScoreVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskDetailForClassTeacherFragment$14 implements FZUpdateScoreVH.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailForClassTeacherFragment fragment;

    public FZTaskDetailForClassTeacherFragment$14(FZTaskDetailForClassTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLevelSelected(int level) {
        if (!PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 12432, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // showProgress runs before setPosition, so the indicator is up before the presenter
            // starts on the level. Nothing happens when PatchProxy handles the call.
            this.fragment.showProgress();
            ((FZTaskDetailForClassTeacherContract.Presenter) FZTaskDetailForClassTeacherFragment.getPresenterForScore(this.fragment)).setPosition(level);
        }
    }
}
