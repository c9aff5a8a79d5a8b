/*
 * View side of the class ranking contract, adding nothing to the base view.
 */
package com.fz.childmodule.mclass.ui.newclass.rank;

import com.fz.lib.childbase.FZIBaseView;

public interface ClassRankContract$IView extends FZIBaseView<ClassRankContract$IPresenter> {
}
