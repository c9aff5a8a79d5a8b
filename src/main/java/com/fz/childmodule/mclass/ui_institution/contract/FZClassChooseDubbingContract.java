package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZCollectSingle;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZClassChooseDubbingContract: the pieces FZClassChooseDubbingContract.Presenter, FZClassChooseDubbingContract.View gathered as its nested types.
 */
public interface FZClassChooseDubbingContract {

    /**
     * Presenter for choosing dubbing; it adds nothing to the base presenter.
     */
    interface Presenter extends FZIBasePresenter {
    }

    interface View extends FZIBaseView<FZClassChooseDubbingContract.Presenter> {
        /**
         * Hands the loaded collect list to the view for display.
         */
        void showCollectList(List<FZCollectSingle> collectSingleList);
    }
}
