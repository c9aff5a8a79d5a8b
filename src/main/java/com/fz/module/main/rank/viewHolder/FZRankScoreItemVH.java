/*
 * Abstract base for ranking-row holders whose bound data is typed as FZRank.RankInfo.
 */
package com.fz.module.main.rank.viewHolder;

import com.fz.module.main.rank.bean.FZRank;
import com.fz.module.main.view.MainModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class FZRankScoreItemVH extends MainModuleBaseViewHolder<FZRank.RankInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
