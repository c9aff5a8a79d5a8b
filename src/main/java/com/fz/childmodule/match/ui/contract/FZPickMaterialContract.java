package com.fz.childmodule.match.ui.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

/**
 * Material picker; the search text and hint come from the view, and the materials list from the
 * presenter.
 */
public interface FZPickMaterialContract {

    interface View extends FZIBaseView<Presenter>, FZIListDataView {

        void showTitle(String title);

        String getSearchText();

        String getSearchHint();

    }

    /**
     * setLoadMore controls whether loadMaterials fetches a further page instead of starting over.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 获取资料列表
         */
        List<FZICourseVideo> getMaterials();

        /**
         * 判断是否有资料
         */
        boolean hasMaterials();

        /**
         * 设置是否需要加载更多
         */
        void setLoadMore(boolean loadMore);

        /**
         * 加载资料
         */
        void loadMaterials();
    }
}
