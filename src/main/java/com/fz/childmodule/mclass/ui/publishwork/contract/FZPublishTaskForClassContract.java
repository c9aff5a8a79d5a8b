package com.fz.childmodule.mclass.ui.publishwork.contract;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract of FZPublishTaskForClassContract: the pieces FZPublishTaskForClassContract.IPresenter, FZPublishTaskForClassContract.IView, FZPublishTaskForClassContract.PicBookDataSource gathered as its nested types.
 */
public interface FZPublishTaskForClassContract {

    /**
     * Presenter for publishing a task to classes. The setters collect task fields before submit is
     * called.
     */
    interface IPresenter extends FZIBasePresenter{

        void setTaskType(int taskType);
        void setStartTime(long startTime);
        void setEndTime(long endTime);
        void setDescription(String description);
        void setCount(int count);

        void submit();
        long getStartTime();
        long getEndTime();
        List<FZClassBean> getClasses();
        /**
         * Ids of the selected classes, alongside getClasses.
         */
        List<String> getClassIds();
    }

    /**
     * View side of task publishing. openReleaseSuccess receives the data that
     * FZReleaseSuccessActivity.createIntent takes.
     */
    interface IView extends FZIBaseView<FZPublishTaskForClassContract.IPresenter> {

        void openReleaseSuccess(FZReleaseTaskSucBean taskSucBean, String clazzNames, long endTime);
        void showPublishSuccess();
        void showMessage(String message);
        Context getContext();

        FZPublishTaskForClassContract.PicBookDataSource getPicBookDataSource();
    }

    /**
     * Supplies the picture-book items for the view.
     */
    interface PicBookDataSource {
        ArrayList<PicBookHomeItem> getItems();

        void showPicBooks(List<String> list);
    }
}
