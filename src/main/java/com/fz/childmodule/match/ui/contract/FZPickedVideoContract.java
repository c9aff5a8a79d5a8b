/*
 * MVP contract for the list of uploaded videos. The presenter loads and returns the videos, counts
 * the total and the selected ones, and tracks edit mode and removal, with getMaxSize bounding how
 * many may be chosen.
 */
package com.fz.childmodule.match.ui.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

public interface FZPickedVideoContract {

    interface IView extends FZIBaseView<IPresenter>, FZIListDataView {}

    interface IPresenter extends IBasePresenter {
        int getPosition();

        /**
         * Switches selectability on or off for the whole list at once, rather than per item.
         */
        void setAllSelectable(boolean selectable);

        void remove();

        void onResume();

        int getType();


        /**
         * 加载已上传视频
         */
        void loadVideos();

        /**
         * 获取已上传视频
         */
        List<FZICourseVideo> getVideos();

        /**
         * 获取已上传视频个数
         */
        int getVideoCount();

        /**
         * 获取以选择的视频个数
         */
        int getSelectedCount();

        /**
         * 设置编辑模式
         */
        void setEditMode(boolean isEditMode);

        /**
         * 最多可选的视频个数
         */
        int getMaxSize();

    }
}
