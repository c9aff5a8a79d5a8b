/*
 * Presenter contract exposing a rank period and a rank type that can be read and set.
 */
package com.fz.module.main.rank;

import com.fz.lib.childbase.FZIBasePresenter;

public interface FZRankContract$IPresenter extends FZIBasePresenter {
    int getRankPeriod();

    int getRankType();

    void setRankType(int rankType);
}
