/*
 * Defines the view and presenter pair for a video-choosing screen: the view shows FZGroupCategory
 * filters and their ChooseBean lists, and the presenter gives a group id and filters the choose
 * list by one boolean flag.
 */
package com.fz.childmodule.mclass.ui.choosevideo.contract;

import com.fz.childmodule.mclass.data.bean.FZGroupCategory;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZWorkChooseVideoContract {

    interface View extends FZIBaseView<Presenter>{
        void showCategory(FZGroupCategory category);//显示可选分类



        void showCategories(FZGroupCategory strings);

        void setCategoryData(List<FZGroupCategory.ChooseBean> data);

        void showCourseCategory(List<FZGroupCategory.ChooseBean> data);
    }

    interface Presenter extends FZIBasePresenter{


        String getGroupId();

        void filterChooseList(boolean filterChenDu);
    }
}
