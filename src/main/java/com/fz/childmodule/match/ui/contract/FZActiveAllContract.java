package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.ActiveItem;
import com.fz.lib.childbase.FZListDataContract;

/**
 * The list of all check-in activities (of an institution, or of the user's class).
 */
public interface FZActiveAllContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<ActiveItem> {
        /** The institution whose activities are listed; null when the list is not an institution's. */
        String getInstitutionId();
    }
}
