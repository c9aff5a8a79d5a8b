/*
 * Declares the view callbacks the presenter uses to show publish results and errors, redraw the
 * class list and read the video count.
 */
package com.fz.childmodule.mclass.newClass.pages.dubWork;

import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.lib.childbase.FZIBaseView;

public interface FZPublishInsWorkContract$IView extends FZIBaseView<FZPublishInsWorkContract$IPresenter> {
    void showPublishSuccess(FZReleaseTaskSucBean data, String names, long count);

    void showError(String msg);

    long getVideoCount();

    void refreshClasses();
}
