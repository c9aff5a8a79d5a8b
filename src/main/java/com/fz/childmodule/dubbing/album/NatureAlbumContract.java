package com.fz.childmodule.dubbing.album;

import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.lib.childbase.FZListDataContract;

import java.util.List;

/**
 * Contract for the albums of one album nature (category): a paged list of AlbumDetail under the
 * nature's own details.
 */
public interface NatureAlbumContract {

    interface Presenter extends FZListDataContract.Presenter<AlbumDetail> {
        void loadData();
    }

    interface View extends FZListDataContract.View<Presenter> {
        void showAlbums(List<AlbumDetail> albums);

        void showAlbumNature(AlbumNature albumNature);
    }
}
