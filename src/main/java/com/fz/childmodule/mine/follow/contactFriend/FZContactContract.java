/*
 * Contact-list contract: the presenter returns the contacts and follows one contact at a time, and
 * the view redraws when contacts or follow states change and hears whether a follow-all request
 * succeeded or failed.
 */
package com.fz.childmodule.mine.follow.contactFriend;

import com.fz.childmodule.mine.follow.FZContactInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

public interface FZContactContract {
    interface View extends FZIBaseView<FZContactContract.Presenter>, FZIListDataView {
        /**
         * The contacts or their follow state changed.
         */
        void updateList();

        void onFollowAllSuccess();

        void onFollowAllFail();
    }

    interface Presenter extends FZIBasePresenter {
        List<FZContactInfo> getContacts();

        void followContact(FZContactInfo contactInfo);
    }
}
