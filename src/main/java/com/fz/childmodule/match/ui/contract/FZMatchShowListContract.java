package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.FZContestShow;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Show list for one contest; the group (id or name) picks the data.
 */
public interface FZMatchShowListContract {
    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<FZContestShow> {
        String getGroupName();

        String getGroupId();
    }
}
