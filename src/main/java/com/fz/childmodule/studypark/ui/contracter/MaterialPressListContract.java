package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.FZChoosePublisher;
import com.fz.lib.childbase.FZListDataContract;

/**
 * 文件描述：教材选择
 */

public interface MaterialPressListContract {


    /**
     * My textbooks and the publishers to choose textbooks from; the presenter adds the collapsed
     * list, selection for removal and the learning album.
     */
    interface View extends FZListDataContract.View<Presenter> {

    }

    interface Presenter extends FZListDataContract.Presenter<FZChoosePublisher> {
        void loadPublishers(int pageIndex);

        boolean isLearningSelected();

        void updateListView(boolean collapsed);

        void loadMoreAlbums();

        void loadExtraAlbums();

        void loadMoreExtra();

        boolean isSelectable();

        void setAllSelectable(boolean selectable);

        void chooseLearningAlbum();

        String getPressId();

        void remove();

        void loadCourseAlbums();



    }
}
