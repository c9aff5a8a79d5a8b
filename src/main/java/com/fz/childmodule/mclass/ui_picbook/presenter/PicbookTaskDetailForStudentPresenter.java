/*
 * Loads one student's picture-book task detail and drives a list view from it. subscribe() starts
 * loadData(), which requests the detail for taskId and the current user's uid. On success it
 * refills the shared items list, redraws the view, and shows or hides the remark; when the whole
 * task is complete it also sums each item's use time into minutes and seconds and sends a second
 * request through getReport. The view reads items, minutes and seconds back through the getters,
 * and minutes and seconds stay at their earlier values (0 at first) unless the task is complete. A
 * failed request or an empty list finishes the view.
 */
package com.fz.childmodule.mclass.ui_picbook.presenter;

import android.text.TextUtils;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.impl.PicbookDetailItemData;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.childmodule.mclass.ui_picbook.contract.PicbookTaskDetailForStudentContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PicbookTaskDetailForStudentPresenter extends FZBasePresenter implements PicbookTaskDetailForStudentContract.Presenter{
    /**
     * Each method first calls PatchProxy.proxy with this field and a numeric id; when the returned
     * result has isSupported set, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PicbookTaskDetailForStudentContract.View view;

    /**
     * Filled only by a successful loadData; getItems hands out this same list object, so the view
     * always sees its current contents.
     */
    public List<PicbookDetailItemData> items = new ArrayList<>();
    public String taskId;

    //辅助变量
    public int minutes;
    /**
     * Whole-task time split from a total in seconds; set only when every item is completed.
     */
    public int seconds;

    /**
     * The presenter registers itself with the view before taskId is stored; no data is loaded
     * until subscribe() is called.
     */
    public PicbookTaskDetailForStudentPresenter(PicbookTaskDetailForStudentContract.View view, String taskId) {
        this.view = view;
        view.setPresenter(this);
        this.taskId = taskId;
    }

    public final User getUser(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15409, new Class[0], User.class);
        if (proxyResult.isSupported) {
            return (User) proxyResult.result;
        } else {
            return ClassProviderManager.getInstance().getUser();
        }
    }
    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15406, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // Each subscribe issues a fresh request whose result replaces, rather than adds to, items.
        loadData();
    }

    @Override
    public List<PicbookDetailItemData> getItems(){return items;}

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public int getMinutes() {
        return minutes;
    }

    @Override
    public int getSeconds() {
        return seconds;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request is built from getUser().getStringUid(), so a user must be available from
        // ClassProviderManager; the third argument is passed as an empty string.
        FZNetBaseSubscription.subscribe(
                ClassNetManager.getInstance().api.getStudentTaskDetail(taskId, getUser().getStringUid(), ""),
                new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 15412, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(e);
                        // Any failure, including the empty-list case that onSuccess routes here,
                        // closes the view.
                        view.finish();
                    }

                    @Override
                    public void onSuccess(FZResponse<FZStudentTaskDetail> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15411, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        // Clearing first means an empty response leaves items empty before the
                        // view is finished.
                        items.clear();
                        if (Utils.isListEmpty(response.data.list)){
                            onFail("无效的绘本活动");
                            return;
                        }
                        for (FZStudentTaskDetail.TaskDetail detail : response.data.list) {
                            // Copies the task-level finish time onto each row, so every list item
                            // carries it without the parent response.
                            detail.finishTime = response.data.finish_time;
                        }
                        items.addAll(response.data.list);
                        view.refreshList();
                        if (response.data.isAllCompleted()){
                            //请求任务报告
                            getReport(PicbookTaskDetailForStudentPresenter.this);
                            //同时根据本地做题情况获得用时
                            int totalTime = 0;
                            for (PicbookDetailItemData item : response.data.list) {
                                totalTime += item.getUseTime();
                            }
                            // For example, item use times of 70 and 65 give totalTime 135, so
                            // minutes is 2 and seconds is 15.
                            minutes = totalTime / 60;
                            seconds = totalTime % 60;
                        }
                        // A non-empty remark is shown; otherwise the description area is hidden.
                        if (!TextUtils.isEmpty(response.data.remark)){
                            view.showDesc(response.data.remark);
                        }else
                            view.hideDesc();
                    }
                }
        );
    }

    /**
     * Static helper that takes the presenter explicitly, so the inner subscriber reaches view and
     * taskId through that argument; two redirect ids are checked before the report request is
     * sent.
     */
    private static void getReport(PicbookTaskDetailForStudentPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 15410, new Class[]{PicbookTaskDetailForStudentPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[0], presenter, changeQuickRedirect, false, 15408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.requestPlanDetailReportInfo(presenter.taskId, presenter.getUser().getStringUid()), new FZNetBaseSubscriber<FZResponse<TaskDetailReport>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 15414, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failed report request runs only the base handling, and the detail list stays
                // as shown.
                super.onFail(e);
            }

            @Override
            public void onSuccess(FZResponse<TaskDetailReport> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15413, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // response.data is passed to the view unchanged.
                presenter.view.showReport(response.data);
            }
        });
    }
}
