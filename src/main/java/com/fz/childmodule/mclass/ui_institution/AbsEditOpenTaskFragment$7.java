/*
 * Callback for the fragment's FZPhotoPickerDialog. A picked photo's absolute file path goes to the
 * presenter's updateTitle, and a failure message is toasted over the fragment's activity. A cancel
 * does nothing. The fragment builds one instance together with the dialog on the first accepted
 * image click.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui_institution.contract.FZEditOpenTaskContract;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class AbsEditOpenTaskFragment$7 implements FZPhotoPickerDialog.OnPhotoPickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AbsEditOpenTaskFragment fragment;

    public AbsEditOpenTaskFragment$7(AbsEditOpenTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoPickFail(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13958, new Class[]{String.class}, Void.TYPE).isSupported) {
            FZToast.showShortToast(AbsEditOpenTaskFragment.getActivityForPhoto(this.fragment), message);
        }
    }

    @Override
    public void onPhotoCancle() {
    }

    @Override
    public void onPhotoPickSuc(File file) {
        // Only the absolute path string is passed on, not the File object.
        if (!PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 13957, new Class[]{File.class}, Void.TYPE).isSupported) {
            ((FZEditOpenTaskContract.Presenter) AbsEditOpenTaskFragment.getPresenterForPhoto(this.fragment)).updateTitle(file.getAbsolutePath());
        }
    }
}
