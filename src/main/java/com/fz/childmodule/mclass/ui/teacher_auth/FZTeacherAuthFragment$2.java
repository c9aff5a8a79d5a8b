/*
 * Receives the outcome of the photo picker opened from the fragment. On success the chosen file is
 * stored on the fragment and shown through the static setPhoto helper, which also rechecks submit.
 * On failure the message is shown as a short toast, and a cancel does nothing.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class FZTeacherAuthFragment$2 implements FZPhotoPickerDialog.OnPhotoPickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
         public final FZTeacherAuthFragment fragment;

         @Override
         public void onPhotoCancle() {
         }

         public FZTeacherAuthFragment$2(FZTeacherAuthFragment fragment) {
             this.fragment = fragment;
         }

         @Override
         public void onPhotoPickSuc(File file) {
             if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 13129, new Class[]{File.class}, Void.TYPE).isSupported) {
                 return;
             }
             // photoFile must be set here because the submit click only proceeds when it is
             // non-null.
             this.fragment.photoFile = file;
             FZTeacherAuthFragment.setPhoto(this.fragment, file.getPath());
         }

         @Override
         public void onPhotoPickFail(String msg) {
             if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 13130, new Class[]{String.class}, Void.TYPE).isSupported) {
                 return;
             }
             FZToast.showShortToast(this.fragment.getContext(), msg);
         }
     }
