/*
 * Confirm handler for quitting a class from the student detail screen. On confirm it reads the
 * presenter through InsStudentClassDetailFragment.lockPresenterOf and calls quitClass with the uid
 * string from getStringUid; cancel does nothing.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class QuitConfirmListener implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter is read from this fragment only when confirm is clicked, not when the listener
     * is built.
     */
    public final InsStudentClassDetailFragment fragment;

    public QuitConfirmListener(InsStudentClassDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmClick(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,11306,new Class[]{View.class}, Void.TYPE).isSupported){
            return;
        }
        ((InstituteClassDetailContract.Presenter) InsStudentClassDetailFragment.lockPresenterOf(fragment))
                .quitClass(ClassProviderManager.getInstance().getUser().getStringUid());
    }

    @Override
    public void onCancelClick(View v) {

    }
}
