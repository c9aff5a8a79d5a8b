/*
 * View contract bound to the task-detail presenter, adding no methods of its own.
 */
package com.fz.childmodule.mclass.ui.newclass.report;

import com.fz.lib.childbase.FZIBaseView;

public interface FZClassTeacherTaskDetailContract$IView extends FZIBaseView<FZClassTeacherTaskDetailContract$IPresenter> {


}
