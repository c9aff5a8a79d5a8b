package com.fz.childmodule.mclass.newClass.pages.dubWork;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZPublishInsWorkContract: the pieces FZPublishInsWorkContract.IPresenter, FZPublishInsWorkContract.IView gathered as its nested types.
 */
public interface FZPublishInsWorkContract {

    /**
     * Contract for choosing classes and publishing a dubbing assignment to them.
     */
    interface IPresenter extends FZIBasePresenter {
        String getSelectedIds();

        void setSelected(int position, boolean isSelected);

        void publish(String courseIds, int scoreSetting, String videoDescription);

        List<FZClassBean> getClasses();

        void loadClasses();
    }

    /**
     * Screen side of the publish flow, driven by the presenter.
     */
    interface IView extends FZIBaseView<FZPublishInsWorkContract.IPresenter> {
        void showPublishSuccess(FZReleaseTaskSucBean data, String names, long count);

        void showError(String msg);

        long getVideoCount();

        void refreshClasses();

        void showMessage(String message);

        void refreshClassAdapter();

        long getFirstEndTime();

        void onReleaseSuccess(FZReleaseTaskSucBean sucBean, String taskTitle, long strTime);
    }
}
