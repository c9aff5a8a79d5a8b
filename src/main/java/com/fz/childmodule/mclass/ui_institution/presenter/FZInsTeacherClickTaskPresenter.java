/*
 * Loads a teacher's task report in the institution flow. It reuses AbsTeacherTaskDetailPresenter,
 * passing 3 as the third constructor argument, and adds one extra request that fetches the report
 * for a class and hands it to the view.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsTeacherTaskDetailContract;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Function: 机构任务报告
 */
public class FZInsTeacherClickTaskPresenter extends AbsTeacherTaskDetailPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZInsTeacherClickTaskPresenter(FZInsTeacherTaskDetailContract.IView view, String
            homeworkId, String taskAnswerId, boolean isExample) {
        super(view, homeworkId, 3, taskAnswerId, isExample);
    }

    /**
     * Fetches the report through the inherited model and adds the subscription to mSubscriptions.
     * On success the base handler runs first, then view.showReport receives response.data; a
     * failure goes only to the base handler.
     */
    @Override
    public void loadExtraData(String classId) {
        if (PatchProxy.proxy(new Object[]{classId}, this, changeQuickRedirect, false, 14979,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTaskReportDetail(classId),
                new FZNetBaseSubscriber<FZResponse<FZTaskReportDetail>>() {
                    @Override
                    public void onFail(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false,
                                14981, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(message);
                    }

                    @Override
                    public void onSuccess(FZResponse<FZTaskReportDetail> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false,
                                14980, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        view.showReport(response.data);
                    }
                }));
    }
}
