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

        void refreshList();

        void showDeleteSuccess();

        void showDeleteFail();

        void showUploadSuccess();

        void showUploadFail();

        /**
         * Restores the edit button and hides cancel and delete.
         */
        void showNormalState();

        /**
         * Turns pull-to-refresh off while the album is being edited.
         */
        void setRefreshDisabled(boolean disabled);

        void onSettingSuccess();
    }

    /**
     * List items are FZPhotoAlbum.FZPhoto, the photos inside an album.
     */
    interface Presenter extends FZListDataContract.Presenter<FZPhotoAlbum.FZPhoto> {

        String getUserId();

        /**
         * Saves an uploaded image key for the user.
         */
        void setAvatar(String avatarKey);

        /**
         * Deletes the selected photos.
         */
        void delete();

        void edit();

        void exitEditMode();

        /**
         * type is "avatar" or "cover", as the fragment's photo menu passes it.
         */
        void setPhotoType(String photoId, String type);
    }
}
