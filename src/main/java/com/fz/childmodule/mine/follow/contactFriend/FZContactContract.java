package com.fz.childmodule.mine.follow.contactFriend;

import com.fz.childmodule.mine.follow.FZContactInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

public interface FZContactContract {

    /**
     * The view also takes list data callbacks so the contact list can page and refresh.
     */
    interface View extends FZIBaseView<FZContactContract.Presenter>, FZIListDataView{

        void showEmptyContacts();

        void hideContactLoading();

        void showContacts();

        /**
         * Called when reading contacts is refused, as a separate state from an empty contact list.
         */
        void showPermissionDenied();

    }

    interface Presenter extends FZIBasePresenter{

        void inviteContact(FZContactInfo contactInfo);

        /**
         * The view reads this list directly to bind contact rows.
         */
        List<FZContactInfo> getContacts();
    }
}
