package com.fz.childmodule.mclass.ui.choosevideo.contract;

import com.fz.childmodule.mclass.data.bean.FZGroupCategory;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * Screen contract for choosing the video category and filter options of a work.
 */
public interface FZWorkChooseVideoContract {

    interface View extends FZIBaseView<Presenter>{
        void showCategory(FZGroupCategory category);//显示可选分类

        void showChooseList(List<FZGroupCategory.ChooseBean> chooseList);

        /**
         * Appends to the choose list shown so far, unlike showChooseList.
         */
        void showMoreChooseList(List<FZGroupCategory.ChooseBean> chooseList);
    }

    interface Presenter extends FZIBasePresenter{
        void setEditable(boolean canEdit);

        String getCategoryName();
    }
}
