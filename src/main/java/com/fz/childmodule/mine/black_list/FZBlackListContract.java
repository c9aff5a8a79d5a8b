/*
 * Defines the black-list page: a list presenter of FZBlackList entries that can remove an entry,
 * and a view that redraws and confirms the removal.
 */
package com.fz.childmodule.mine.black_list;

import com.fz.lib.childbase.FZListDataContract;

public interface FZBlackListContract {
    interface Presenter extends FZListDataContract.Presenter<FZBlackList> {
        void removeFromBlackList(FZBlackList blackList);
    }

    interface View extends FZListDataContract.View<Presenter> {
        /** Redraws the list after a change. */
        void updateList();

        void showRemoveSuccess();
    }
}
