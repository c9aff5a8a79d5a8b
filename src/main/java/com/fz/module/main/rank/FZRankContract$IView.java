/*
 * Rank view contract typed to FZRankContract$IPresenter; it adds no methods.
 */
package com.fz.module.main.rank;

import com.fz.lib.childbase.FZIBaseView;

public interface FZRankContract$IView extends FZIBaseView<FZRankContract$IPresenter> {

}
