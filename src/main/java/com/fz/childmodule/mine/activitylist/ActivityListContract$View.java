/*
 * View contract paired with the activity-list presenter, adding no methods.
 */
package com.fz.childmodule.mine.activitylist;

import com.fz.lib.childbase.FZListDataContract$View;

public interface ActivityListContract$View extends FZListDataContract$View<ActivityListContract$Presenter> {
}
