package com.fz.childmodule.match.ui.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

/**
 * Material picker; the title and album tags come from the view, and the materials list from the
 * presenter.
 */
public interface FZPickMaterialContract {

    interface View extends FZIBaseView<Presenter>, FZIListDataView {

        void showTitle(String title);

        /** 正在学习 tag of the learning album */
        String getLearningTag();

        /** 更新中 tag of an album still being updated */
        String getStatusTag();
    }

    /**
     * loadMore fetches the next page of the materials in getDataList.
     */
    interface Presenter extends IBasePresenter {
        List<FZICourseVideo> getDataList();

        void loadMore();

        boolean hasSelectedVideo();

        void setCanSelect(boolean canSelect);
    }
}
