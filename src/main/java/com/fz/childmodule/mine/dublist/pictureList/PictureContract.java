/*
 * Declares the picture-book list's view and presenter roles. The presenter handles paging, search,
 * multi-select editing, deleting by id string and pinning, and reports each outcome back through a
 * matching success or failure call on the view.
 */
package com.fz.childmodule.mine.dublist.pictureList;

import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface PictureContract {

    interface Presenter extends IBasePresenter {

        void refresh();

        void loadMore();

        List<FZPictureBook> getPictures();

        List<FZPictureBook> getSelectedPictures();

        void toggleSelect(FZPictureBook picture);

        /**
         * ids is a comma-separated id string, as built by PictureFragment's confirm dialog, or a
         * single id.
         */
        void deleteByIds(String ids);

        void setEditMode(boolean editMode);

        void setTop(String bookId);

        void cancelTop(String bookId);

        boolean hasSelection();

        void search(String keyword);
    }

    interface View extends FZIBaseView<Presenter> {

        void notifyDataChanged();

        void stopRefreshing();

        void showPictures(List<FZPictureBook> pictures, boolean hasMore);

        void showDeleteSuccess();

        void showDeleteFailed();

        void showTopSuccess();

        void showTopFailed();

        void showCancelTopSuccess();

        void showCancelTopFailed();
    }
}
