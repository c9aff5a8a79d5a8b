/*
 * Defines the two sides of the text-reading task screen. The presenter keeps the page list, study
 * time, selected classes and task window, and sends the release. The view shows classes, messages
 * and the success page. The fragment implements View, and the presenter registers itself on it
 * through setPresenter.
 */
package com.fz.childmodule.mclass.ui.c_read_publish_class;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 作业布置课文阅读
 */

public class FZPublishTaskContract {

    interface Presenter extends IBasePresenter{

        /**
         * 获得选中班级
         * @return
         */
        Map<String, FZClassBean> getSelectedClasses();

        /**
         * 发布作业
         */
        void publishTask(String times, String desc);

        /**
         * Start and end are Unix seconds. The fragment sets them to now and three days later, and
         * the presenter sends them as strings with the release.
         */
        long getStartTime();
        long getEndTime();
        void setStartTime(long startTime);
        void setEndTime(long endTime);
        ArrayList<FZCollationData.BookBean.PageBean> getPageBeans();
        int getStudyTime();
    }

    interface View extends FZIBaseView<Presenter>{

        void showMessage(String msg);

        /**
         * 显示班级列表
         * @param classes
         */
        void showClasses(List<FZClassBean> classes);

        /**
         * 显示布置成功页
         * @param bean
         * @param classNames
         * @param finishTime
         */
        void showReleaseSuccess(FZReleaseTaskSucBean bean, String classNames, long finishTime);
    }
}
