/*
 * Declares the contract for the album screen: a presenter that pages in photos and exposes the
 * list it has built up, and a view that combines the base view with base UI states.
 */
package refactor.business.me.person_album;

import java.util.List;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;
import refactor.common.baseUi.FZBaseUiView;

public interface FZPersonAlbumContract {

    interface Presenter extends FZIBasePresenter {
        /**
         * 下一页照片列表
         */
        void getMorePhotos();
        /**
         * 已获取的照片列表
         */
        List<FZPhotoAlbum.FZPhoto> getPhotoList();
    }

    interface View2 extends BaseView<Presenter>, FZBaseUiView{
    }
}
