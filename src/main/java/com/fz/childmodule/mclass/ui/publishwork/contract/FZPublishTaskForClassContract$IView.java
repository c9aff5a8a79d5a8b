/*
 * View side of the publish-task-for-class screen. The presenter uses it to open the
 * release-success screen with the result bean, class names and end time, to show messages, and to
 * reach a Context and the picture-book data source.
 */
package com.fz.childmodule.mclass.ui.publishwork.contract;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.lib.childbase.FZIBaseView;

public interface FZPublishTaskForClassContract$IView extends FZIBaseView<FZPublishTaskForClassContract$IPresenter> {

    void openReleaseSuccess(FZReleaseTaskSucBean taskSucBean, String clazzNames, long endTime);
    void showPublishSuccess();
    void showMessage(String message);
    Context getContext();

    FZPublishTaskForClassContract$PicBookDataSource getPicBookDataSource();
}
