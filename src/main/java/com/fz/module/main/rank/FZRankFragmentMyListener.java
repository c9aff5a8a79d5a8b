package com.fz.module.main.rank;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.module.main.rank.viewHolder.FZRankMyVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The listener of the ranking's "my rank" bar, which FZRankFragment gives FZRankMyVH: closing the
 * bar leaves the ranking; its action button sends the user to dub (the main screen's home tab,
 * where the courses are).
 */
public class FZRankFragmentMyListener implements FZRankMyVH.RankMyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZRankFragment fragment;

    public FZRankFragmentMyListener(FZRankFragment fragment) {
        this.fragment = fragment;
    }

    public void onClose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33860, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closing the my-rank bar finishes the host activity, not just this fragment.
        FZRankFragment.getHostActivity(fragment).finish();
    }

    public void toDubbing() {
        GlobalRouter.getInstance().startMainActivity(0);
        FZRankFragment.getHostActivity(fragment).finish();
    }
}
