package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contract of FZPublishTaskContract: the pieces FZPublishTaskContract.Presenter, FZPublishTaskContract.View gathered as its nested types.
 */
public interface FZPublishTaskContract {

    /**
     * Presenter that publishes a click-read task to classes for the selected pages.
     */
    interface Presenter extends IBasePresenter {

        Map<String, FZClassBean> getClassMap();

        int getClassCount();

        /**
         * Times are long values kept by the presenter and read back by the getters.
         */
        void setStartTime(long l);

        void setEndTime(long l);

        long getStartTime();

        long getEndTime();

        /**
         * Class ids are passed as one string, not a list.
         */
        void publishTask(int trackCount, String classIds, String taskTitle);

        ArrayList<FZMaterialJsonData.BookBean.PageBean> getSelectedPages();

        Map<String, FZClassBean> getSelectedClasses();
    }

    /**
     * View for publishing a task and showing the class list.
     */
    interface View extends FZIBaseView<FZPublishTaskContract.Presenter> {
        void showPublishError(String message);

        /**
         * Receives the same class id string given to publishTask.
         */
        void showPublishSuccess(FZReleaseTaskSucBean classBean, String classIds, long m);

        long getTaskDeadline();

        void showClassList(List<FZClassBean> list);
    }
}
