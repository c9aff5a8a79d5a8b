package com.fz.childmodule.mine.personhome.person_album;

import com.fz.lib.childbase.FZListDataContract;

/**
 * mvp 契约类
 */
public interface FZPersonAlbumContract {
    /**
     * View for the album list, with edit, select-all, delete and create dialogs.
     */
    interface View extends FZListDataContract.View<Presenter> {
        void hideLoading();

        /**
         * 进入编辑态
         */
        void showEditMode();

        /**
         * Turns the album list's edit state on or off.
         */
        void setEditable(boolean isEditable);

        void showEmpty();

        void showDeleteDialog();

        void showCreateDialog();

        void showAlbumDetail();

        void showSelectAll();
    }

    /**
     * List items are FZPhotoAlbum.FZPhoto, the photos inside an album.
     */
    interface Presenter extends FZListDataContract.Presenter<FZPhotoAlbum.FZPhoto> {

        void refreshAlbums();

        void loadAlbums(String userId);

        void deleteAlbum();

        /**
         * Creates an album from the title and description the user enters.
         */
        void createAlbum(String title, String desc);

        void loadMore2();
    }
}
