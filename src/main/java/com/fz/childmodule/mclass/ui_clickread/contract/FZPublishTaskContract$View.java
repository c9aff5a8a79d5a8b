/*
 * Declares the publishing view callbacks: an error message, a success carrying an
 * FZReleaseTaskSucBean, the class ids and a long value, and a class list to show. It also lets the
 * presenter read a long deadline back from the view.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZPublishTaskContract$View extends FZIBaseView<FZPublishTaskContract$Presenter> {
    void showPublishError(String message);

    void showPublishSuccess(FZReleaseTaskSucBean classBean, String classIds, long m);

    long getTaskDeadline();

    void showClassList(List<FZClassBean> list);
}
