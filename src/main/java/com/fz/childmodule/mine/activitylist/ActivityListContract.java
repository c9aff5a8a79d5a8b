/*
 * Defines a list page of ActivityResultBean items on top of the shared list-data contract, with no
 * added members.
 */
package com.fz.childmodule.mine.activitylist;

import com.fz.lib.childbase.FZListDataContract;

public interface ActivityListContract {
    interface Presenter extends FZListDataContract.Presenter<ActivityResultBean> {

    }

    interface View extends FZListDataContract.View<Presenter> {

    }
}
