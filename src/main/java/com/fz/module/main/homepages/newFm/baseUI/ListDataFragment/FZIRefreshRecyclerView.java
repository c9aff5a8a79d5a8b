/*
 * Interface that adds nothing to FZIListDataView and only gives it another name.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import com.fz.lib.childbase.FZIListDataView;

public interface FZIRefreshRecyclerView extends FZIListDataView {}
