package com.fz.childmodule.mclass.ui.institute_rank;

import com.fz.childmodule.mclass.data.bean.InstituteRankWrapper;
import com.fz.lib.childbase.FZListDataContract;

public interface InstituteRankItemContract {
    interface IView extends FZListDataContract.View<IPresenter> {

        void showRankInfo(int type, InstituteRankWrapper.MyRankInfo myRankInfo);
    }

    interface IPresenter extends FZListDataContract.Presenter<Object> {

        void updateRankFilter(String filter);
    }
}
