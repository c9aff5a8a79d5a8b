/*
 * View half of the contract, paired with its empty presenter type. Its one added call hands it a
 * list of FZCollectSingle items.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZCollectSingle;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZClassChooseDubbingContract$View extends FZIBaseView<FZClassChooseDubbingContract$Presenter> {
    void showCollectList(List<FZCollectSingle> collectSingleList);
}
