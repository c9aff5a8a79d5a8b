package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZCollectItemContract: the pieces FZCollectItemContract.Presenter, FZCollectItemContract.View gathered as its nested types.
 */
public interface FZCollectItemContract {

    /**
     * Presenter for collected items; it adds nothing to the base presenter.
     */
    interface Presenter extends FZIBasePresenter {
    }

    interface View extends FZIBaseView<FZCollectItemContract.Presenter> {
        /**
         * Hands the loaded dubbing courses to the view for display.
         */
        void showDubbingList(List<FZDubbingCourseBean> dubbingCourseBeans);
    }
}
