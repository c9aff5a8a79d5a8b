package com.fz.lib.childbase.photopicker.contract;

import android.content.Intent;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.childbase.photopicker.FZAlbum;
import com.fz.lib.childbase.photopicker.FZPicture;

import java.util.List;

/**
 * Contract of the picture picker: the presenter loads the albums and keeps the selection, the
 * view shows albums, pictures and the selected count.
 */
public interface FZPicturePickerContract {

    interface View extends IBaseView<Presenter> {
        void showAlbums(List<FZAlbum> albums, String currentAlbumName);

        void showPictures(List<FZPicture> pictures);

        void showEmpty();

        void showMaxCountError(int maxCount, int selectedCount);

        void updateSelectedCount(int count, int maxCount);

        /**
         * Closes the picker and hands the selection back to the screen that opened it.
         */
        void finishWithResult(Intent data);
    }

    interface Presenter {
    }
}
