/*
 * Pairs a list view and presenter for FZMyCollation items, adding to the shared list-data contract
 * a single-row redraw by position and presenter hooks that toggle or delete an item.
 */
package com.fz.childmodule.mclass.ui.collation_list;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.lib.childbase.FZListDataContract;

public interface FZCollationListContract {

    interface View extends FZListDataContract.View<Presenter> {

        void refreshItem(int position);
    }

    interface Presenter extends FZListDataContract.Presenter<FZMyCollation> {



        void onCollationToggled(FZMyCollation item, boolean renjiao);

        void deleteCollation(FZMyCollation collation,int i);
    }

}
