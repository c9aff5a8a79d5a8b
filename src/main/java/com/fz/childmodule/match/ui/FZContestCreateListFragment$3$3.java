/*
 * Confirm listener for a delete dialog. It reaches the list fragment through its owning item
 * callback, gets that fragment's presenter, and asks it to delete the contest whose id the
 * fragment holds when the click happens.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.fz.childmodule.match.ui.contract.FZMatchSelfListContract;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestCreateListFragment$3$3 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZContestCreateListFragment$3 owner;

    public FZContestCreateListFragment$3$3(FZContestCreateListFragment$3 owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirmClick(View view) {
        // An installed Robust patch for this method replaces the delete. Otherwise the presenter
        // from getPresenterOf is cast to the self-list contract and given contestId, which is null
        // if no delete was tapped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8641, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ((FZMatchSelfListContract.Presenter) FZContestCreateListFragment.getPresenterOf(this.owner.fragment)).deleteMatch(this.owner.fragment.contestId);
    }

    @Override
    public void onCancelClick(View view) {
    }
}
