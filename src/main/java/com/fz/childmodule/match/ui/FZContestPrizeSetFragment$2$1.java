/*
 * Confirm handler for a dialog raised from one prize row. On confirm it hides that row and marks
 * it disabled, which drops it from the fragment's prize list. It then refreshes the fragment's
 * empty state, and clicks the host activity's right title view once no enabled row remains. Each
 * method first offers its call to the PatchProxy hook and runs its own body only when the hook
 * reports it unsupported.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.fz.childmodule.match.vh.FZContestPrizeSetVH;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZContestPrizeSetFragment$2$1 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZContestPrizeSetFragment$2 listener;
    public final FZContestPrizeSetVH holder;

    public FZContestPrizeSetFragment$2$1(FZContestPrizeSetFragment$2 listener, FZContestPrizeSetVH holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public void onConfirmClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8724, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Hides the holder's view and excludes it from the prize list
            if (!PatchProxy.proxy(new Object[0], this.holder, FZContestPrizeSetVH.changeQuickRedirect, false, 9276, new Class[0], Void.TYPE).isSupported) {
                this.holder.mItemView.setVisibility(View.GONE);
                // Clearing enabledFlag removes the row from getPrizes and countCheckedPrizes,
                // while the holder itself stays in prizeHolders.
                this.holder.enabledFlag = false;
            }
            // The empty state is refreshed before the count below, so with no rows left the empty
            // layout is already showing when the title click fires.
            FZContestPrizeSetFragment.refreshEmptyState(this.listener.owner);
            FZContestPrizeSetFragment owner = this.listener.owner;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{owner}, null, FZContestPrizeSetFragment.changeQuickRedirect, true, 8719, new Class[]{FZContestPrizeSetFragment.class}, Integer.TYPE);
            // The count comes from the hook's result when patched and from countCheckedPrizes
            // otherwise. Zero means the row just removed was the last enabled one.
            if ((result.isSupported ? ((Integer) result.result).intValue() : owner.countCheckedPrizes()) == 0) {
                this.listener.owner.getHoldingActivity().mTvTitleRight.performClick();
            }

        }
    }

    @Override
    public void onCancelClick(View v) {
    }
}
