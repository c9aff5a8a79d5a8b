package com.fz.childmodule.match.ui.contract;

/**
 * The contest home's tabs: all contests, created ones, joined ones.
 */
public interface FZContestWrapContract {

    interface View {
    }
}
