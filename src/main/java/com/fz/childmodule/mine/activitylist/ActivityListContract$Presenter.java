/*
 * Presenter contract for paged lists of ActivityResultBean, adding no methods.
 */
package com.fz.childmodule.mine.activitylist;

import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface ActivityListContract$Presenter extends FZListDataContract$Presenter<ActivityResultBean> {
}
