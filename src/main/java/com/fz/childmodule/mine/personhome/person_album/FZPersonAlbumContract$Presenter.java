/*
 * Presenter contract for a list of FZPhotoAlbum.FZPhoto items, adding saving an upload by key, an
 * edit mode, deleting selected items and setting a photo's type.
 */
package com.fz.childmodule.mine.personHome.person_album;

import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface FZPersonAlbumContract$Presenter extends FZListDataContract$Presenter<FZPhotoAlbum.FZPhoto> {


    void saveUploadedPhoto(String key);

    void edit();

    void deleteSelected();

    void setPhotoAs(String photo_id, String type);

    void cancelEdit();
}
