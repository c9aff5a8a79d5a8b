/*
 * Pairs the blacklist list view, which can redraw itself and confirm a removal, with a presenter
 * that loads blocked users and removes one of them.
 */
package refactor.business.me.black_list;

import refactor.common.base.FZListDataContract;

public interface FZBlackListContract {

    interface BlackListView extends FZListDataContract.FZListDataView<Presenter> {

        void refreshList();

        void showRemoveSuccess();
    }

    interface Presenter extends FZListDataContract.Presenter<FZBlackList> {

        void removeBlackList(FZBlackList blackList);
    }
}
