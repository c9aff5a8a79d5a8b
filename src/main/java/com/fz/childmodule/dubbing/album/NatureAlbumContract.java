package com.fz.childmodule.dubbing.album;

import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

/**
 * Contract for the nature album screen: a header of AlbumNature info above a pageable list of
 * AlbumDetail.
 */
public interface NatureAlbumContract {
    interface Presenter extends FZIBasePresenter {
        void loadNatureAlbums();
        void loadMore();
    }

    /**
     * Unlike the other contracts here, this View extends no base view interface.
     */
    interface View {
        void showLoading();
        void hideLoading();
        void setRefreshing(boolean isRefreshing);
        void showEmpty();
        void showNatureInfo(AlbumNature albumNature);
        void showAlbumList(List<AlbumDetail> albumList);
    }
}
