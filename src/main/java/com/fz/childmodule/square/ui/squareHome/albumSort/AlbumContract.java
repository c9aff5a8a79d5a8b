/*
 * MVP pair for an album list: the view shows loading or the albums, and the presenter exposes the
 * category key, category name and sort type.
 */
package com.fz.childmodule.square.ui.squareHome.albumSort;

import com.fz.childmodule.square.ui.squareHome.albumSort.bean.AlbumBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface AlbumContract {
    interface Presenter extends IBasePresenter {
        String getCategoryKey();

        String getSortType();

        String getCategoryName();
    }

    interface View extends IBaseView<Presenter> {
        void showAlbums(List<AlbumBean> albums);
        void showLoading();
    }
}
