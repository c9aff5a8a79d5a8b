package com.fz.childmodule.mclass.ui.collation_list;

import com.fz.childmodule.mclass.ui.my_collation.FZMyCollation;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract for the collation list screen: the view gets the total count and the presenter handles
 * list data of FZMyCollation.
 */
public interface FZCollationListContract {

    interface View extends FZListDataContract.View<Presenter> {
        void showCollationCount(int count);
    }

    interface Presenter extends FZListDataContract.Presenter<FZMyCollation> {

        void setCollationChecked(FZMyCollation collation, boolean b);

        /**
         * last_time is passed through as given; its unit is not fixed by this contract.
         */
        void updateCollationProgress(FZMyCollation collation, int last_time);
    }

}
