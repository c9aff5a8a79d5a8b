/*
 * Handles the buttons of the fragment's remove dialog. Confirming asks the presenter to remove the
 * selected videos, redraws the grid and leaves edit mode. Cancelling does nothing.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.fz.childmodule.match.ui.contract.FZPickedVideoContract;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPickedVideoListFragment$3 implements SimpleDialog.OnDialogClickListener {
public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPickedVideoListFragment fragment;

    public FZPickedVideoListFragment$3(FZPickedVideoListFragment fragment) {
        this.fragment = fragment;
    }

    public void onConfirmClick(View v) {
        // Unless a Robust patch takes over this call, the removal runs first so the redraw
        // reflects the presenter's new data. The selection reset then hides the bottom bar and
        // restores the toolbar.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8999, new Class[]{View.class}, Void.TYPE).isSupported) {
            ((FZPickedVideoContract.IPresenter) FZPickedVideoListFragment.getPresenter(this.fragment)).remove();
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.resetSelection();
        }
    }

    public void onCancelClick(View v) {
    }
}
