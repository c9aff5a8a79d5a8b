/*
 * View calls to redraw one item by int, refresh the whole list, or show an empty state.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface FZPickedCoursesContract$IView extends FZIBaseView<FZPickedCoursesContract$IPresenter> {
    void notifyItemChanged(int i);

    void refresh();

    void showEmpty();
}
