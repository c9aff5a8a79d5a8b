/*
 * Confirm handler for the remove-from-blacklist dialog built in
 * FZPersonHomeFragment.changeBlackStatus. Confirming asks the fragment's presenter to unblacklist
 * the user, and cancelling does nothing.
 */
package com.fz.childmodule.mine.personhome.person_home;

import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonHomeFragmentRemoveBlackListener implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;


    public final FZPersonHomeFragment fragment;

    public FZPersonHomeFragmentRemoveBlackListener(FZPersonHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmClick(View view) {
        // When a hot patch is installed for this method, PatchProxy runs it and the presenter call
        // is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19429, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.mPresenter.removeBlackList();

    }

    @Override
    public void onCancelClick(View view) {

    }
}
