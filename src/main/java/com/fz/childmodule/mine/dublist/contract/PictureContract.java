package com.fz.childmodule.mine.dublist.contract;

import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * Contract of the published picture-book works list: search, edit mode with selection and
 * delete, and pinning.
 */
public interface PictureContract {

    interface View extends FZIBaseView<Presenter> {
        void showPictures(List<FZPictureBook> list, boolean hasMorePage);

        void showEmpty();

        void refresh();

        void onDeleteSuccess();

        void onDeleteFailed();

        void onSetTopSuccess();

        void onSetTopFailed();

        void onCancelTopSuccess();

        void onCancelTopFailed();

        void showLoading();

        void hideLoading();

        void hideEmpty();

        void showRefreshComplete();

        void showLoadMoreComplete();

        void showLoadMoreError();
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();

        boolean hasMore();

        void searchPicture(String keyword);

        void setKeyword(String keyword);

        void setSortOrder(String showId);

        List<FZPictureBook> getPictures();

        List<FZPictureBook> getSelectedPictures();

        boolean hasSelection();

        void selectPicture(FZPictureBook book);

        void setEditMode(boolean canSelect);

        void deletePicture(FZPictureBook book);

        void deletePictureById(String showId);
    }
}
