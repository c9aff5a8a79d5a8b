package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * Contract for publishing an institution task to one or more selected classes.
 */
public interface FZPublishInsWorkContract {
    interface IPresenter extends FZIBasePresenter {
        List<FZClassBean> getClasses();
        void setClassSelected(int position, boolean selected);
        String getTaskTitle();
        /**
         * classroom_ids is one string that carries every selected class.
         */
        void publishTask(String duration, int audio, String classroom_ids);
        /**
         * 提交数据
         */
        void publish();
    }

    interface IView extends FZIBaseView<IPresenter> {
        void showLoading();
        /**
         * On success the view is given the class name and deadline to show alongside the result.
         */
        void showPublishSuccess(FZReleaseTaskSucBean result, String className, long deadline);
        void showPublishError(String message);
        /**
         * 获取截止时间
         */
        long getDeadline();
    }
}
