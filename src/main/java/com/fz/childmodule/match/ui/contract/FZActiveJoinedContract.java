package com.fz.childmodule.match.ui.contract;

import com.fz.childmodule.match.data.javabean.ActiveItem;
import com.fz.lib.childbase.FZListDataContract;

/**
 * The check-in activities the user joined, or those of one activity id.
 */
public interface FZActiveJoinedContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<ActiveItem> {
    }
}
