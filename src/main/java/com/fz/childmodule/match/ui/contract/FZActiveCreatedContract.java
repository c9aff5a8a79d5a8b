package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.ActiveItem;
import com.fz.lib.childbase.FZListDataContract;

/**
 * The check-in activities the user created; each can be deleted.
 */
public interface FZActiveCreatedContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<ActiveItem> {
        /** The institution whose activities are listed; null when the list is not an institution's. */
        String getInstitutionId();

        /** Deletes the activity and takes it off the list. */
        void deleteActive(String activeId);
    }
}
