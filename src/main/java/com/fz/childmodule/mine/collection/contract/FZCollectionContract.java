/*
 * Defines the collected-video list over FZTaskChooseCourse items; unlike the album contract, the
 * presenter also exposes toggleEditMode to switch selection on and off.
 */
package com.fz.childmodule.mine.collection.contract;

import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseCourse;
import com.fz.lib.childbase.FZListDataContract;

public interface FZCollectionContract {

    interface IPrepsenter extends FZListDataContract.Presenter<FZTaskChooseCourse> {
        void toggleEditMode();

        void deleteSelected();

        void search(String keyword);

        void setItemSelected(boolean isSelected, int position);

        boolean isEditMode();

        int getSelectedCount();

    }

    interface IView extends FZListDataContract.View<IPrepsenter> {

        void onCollectionChanged();

        /**
         * FZCollectionVideoPresenter passes true here when a keyword search returns an empty first
         * page.
         */
        void showEmptyState(boolean isChanged);

    }


}
