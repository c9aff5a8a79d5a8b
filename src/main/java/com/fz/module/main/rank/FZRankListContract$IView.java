/*
 * List view contract for that presenter, plus showTopInfo, which takes an FZRank.TopInfo.
 */
package com.fz.module.main.rank;

import com.fz.lib.childbase.FZListDataContract$View;
import com.fz.module.main.rank.bean.FZRank;

public interface FZRankListContract$IView extends FZListDataContract$View<FZRankListContract$IPresenter> {
    void showTopInfo(FZRank.TopInfo topInfo);
}
