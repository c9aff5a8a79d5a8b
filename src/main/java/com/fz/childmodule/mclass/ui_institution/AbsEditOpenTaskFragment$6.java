/*
 * Callback for the fragment's VideoPickerDialog. A chosen video's path goes to the presenter's
 * updateDate, and a picker error appears as a short toast over the fragment's activity. The
 * fragment creates one instance, together with the dialog, on the first video click that passes
 * its checks.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui_institution.contract.FZEditOpenTaskContract;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.videopicker.OnVideoPickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AbsEditOpenTaskFragment$6 implements OnVideoPickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AbsEditOpenTaskFragment fragment;

    public AbsEditOpenTaskFragment$6(AbsEditOpenTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoPicked(String path) {
        if (!PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 13955, new Class[]{String.class}, Void.TYPE).isSupported) {
            ((FZEditOpenTaskContract.Presenter) AbsEditOpenTaskFragment.getPresenterForVideo(this.fragment)).updateDate(path);
        }
    }

    /**
     * A cancelled pick leaves the presenter and the list unchanged.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 13956, new Class[]{String.class}, Void.TYPE).isSupported) {
            FZToast.showShortToast(AbsEditOpenTaskFragment.getActivityForToast(this.fragment), msg);
        }
    }
}
