/*
 * Extends the shared list-data contract for ranking items over untyped Object items, adding a
 * keyword setter on the presenter and a view call that shows the user's own rank for a given type.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import com.fz.childmodule.mclass.data.bean.InstituteRankWrapper;
import com.fz.lib.childbase.FZListDataContract;

public interface InstituteRankItemContract {
    interface IView extends FZListDataContract.View<IPresenter> {


        void showMyRank(int type, InstituteRankWrapper.MyRankInfo myRankInfo);
    }

    interface IPresenter extends FZListDataContract.Presenter<Object> {


        void setKeyword(String keyword);
    }
}
