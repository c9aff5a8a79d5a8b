/*
 * View contract for the same screen, bound to the presenter contract above; it adds nothing to the
 * base list view.
 */
package com.fz.module.main.homepages.newFm.contract;

import com.fz.module.main.homepages.newFm.baseUI.ListDataFragment.FZListDataContract$View;

public interface FZNewFmMoreContract$View extends FZListDataContract$View<FZNewFmMoreContract$Presenter> {

}
