/*
 * Confirm handler for the add-to-blacklist dialog built in FZPersonHomeFragment.changeBlackStatus.
 * Confirming asks the fragment's presenter to blacklist the user, and cancelling does nothing.
 */
package com.fz.childmodule.mine.personhome.person_home;

import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonHomeFragmentAddBlackListener implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;


    public final FZPersonHomeFragment fragment;

    public FZPersonHomeFragmentAddBlackListener(FZPersonHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmClick(View view) {
        // When a hot patch is installed for this method, PatchProxy runs it and the presenter call
        // is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19428, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.mPresenter.addBlackList();
    }

    @Override
    public void onCancelClick(View view) {

    }
}
