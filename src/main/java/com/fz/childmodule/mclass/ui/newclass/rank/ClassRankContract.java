package com.fz.childmodule.mclass.ui.newclass.rank;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of ClassRankContract: the pieces ClassRankContract.IPresenter, ClassRankContract.IView gathered as its nested types.
 */
public interface ClassRankContract {

    /**
     * Presenter contract for the class switcher on the ranking screen.
     */
    interface IPresenter extends FZIBasePresenter {

        List<FZClassBean> getClassList();

        FZClassBean getSelectedClass();

        /**
         * Takes an index into getClassList.
         */
        void selectClass(int i);
    }

    /**
     * Marker view contract with no methods of its own.
     */
    interface IView extends FZIBaseView<ClassRankContract.IPresenter> {
    }
}
