/*
 * Defines a collected-album list: the presenter holds FZCourseAlbum items and offers per-position
 * selection, keyword search, bulk delete, a selected count and an edit-mode flag, while the view
 * is told of changes and empty results.
 */
package com.fz.childmodule.mine.collection.contract;

import com.fz.childmodule.mine.collection.model.bean.FZCourseAlbum;
import com.fz.lib.childbase.FZListDataContract;

public interface FZCollectionAlbumContract {

    interface IPrepsenter extends FZListDataContract.Presenter<FZCourseAlbum> {

        void deleteSelected();

        void search(String keyword);

        void setItemSelected(boolean isSelected, int position);

        int getSelectedCount();

        boolean isEditMode();
    }

    interface IView extends FZListDataContract.View<IPrepsenter> {
        void onCollectionChanged();

        void showEmptyState(boolean isChanged);
    }

}
