/*
 * Marker interface that adds no methods to FZIListDataView.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import com.fz.lib.childbase.FZIListDataView;

public interface FZIRefreshRecyclerView extends FZIListDataView {
}
