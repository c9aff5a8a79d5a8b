/*
 * Joins the base view, bound to the show-list presenter, with the list-state callbacks the
 * presenter drives.
 */
package com.fz.module.main.homeshowlist;

import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

public interface HomeShowsContract$View extends FZIBaseView<HomeShowsContract$Presenter>, FZIListDataView {
}
