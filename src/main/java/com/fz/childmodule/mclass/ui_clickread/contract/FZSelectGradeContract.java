package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialItem;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZSelectGradeContract: the pieces FZSelectGradeContract.Presenter, FZSelectGradeContract.View gathered as its nested types.
 */
public interface FZSelectGradeContract {

    /**
     * Presenter that loads grade items for selection.
     */
    interface Presenter extends IBasePresenter {

        List<FZMaterialItem> getGradeList();

        void loadGrades();
    }

    /**
     * View told to redraw after grades load.
     */
    interface View extends FZIBaseView<FZSelectGradeContract.Presenter> {
        void refreshGrades();
    }
}
