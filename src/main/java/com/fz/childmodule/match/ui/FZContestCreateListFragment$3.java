package com.fz.childmodule.match.ui;

import com.fz.childmodule.match.vh.FZContestCreateItemVH;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The item callback handed to each contest holder. It holds the fragment so that nested listeners
 * can reach its presenter and contestId.
 */
public class FZContestCreateListFragment$3 implements FZContestCreateItemVH.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZContestCreateListFragment fragment;

    public FZContestCreateListFragment$3(FZContestCreateListFragment fragment) {
        this.fragment = fragment;
    }
}
