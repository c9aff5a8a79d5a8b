package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.FZContestShow;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Show list for one contest; the show id picks the data and the banner URL fills the header.
 */
public interface FZMatchShowListContract {
    interface View extends FZListDataContract.View<Presenter> {

    }

    interface Presenter extends FZListDataContract.Presenter<FZContestShow> {
        String getGroupName();

        String getGroupId();



    }
}
