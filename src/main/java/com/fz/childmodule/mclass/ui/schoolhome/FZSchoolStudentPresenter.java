/*
 * Loads a student's class list and task list page by page from ClassModel and pushes each result
 * to the view. Each task page is date-tagged and appended to the shared tasks list, and the view
 * always receives the whole list. classOffset and taskOffset advance by one page only after a
 * successful response. lastShownDate is shared across pages so date headers carry over page
 * boundaries. To reload tasks from the start, call clearTasks first; initStartIndex alone resets
 * offsets but keeps old tasks and header state.
 */
package com.fz.childmodule.mclass.ui.schoolhome;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FZSchoolStudentPresenter extends FZBasePresenter implements FZSchoolStudentConstract.IPresenter {
    /**
     * Robust patch hook: every patched method first calls PatchProxy.proxy with it and returns at
     * once when isSupported reports that a patch handled the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ClassModel model;
    /**
     * Passed unchanged as the type argument to both queryClasses and getTasks.
     */
    public int type = 2;

    //classList的起始位置。
    public int classOffset = 0;
    public int classPageSize = 20;
    //taskList的起始位置。
    public int taskOffset = 0;
    public int taskPageSize = 20;

    public FZSchoolStudentConstract.IView view;
    public List<FZTask> tasks = new ArrayList<>();

    /**
     * Day-level key: tasks whose times format to the same yyyyMMdd in the default time zone share
     * one date header.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * Kept across pages, so a page whose first task falls on the same day as the previous page's
     * last task gets no new header.
     */
    public String lastShownDate;

    public FZSchoolStudentPresenter(FZSchoolStudentConstract.IView view) {
        model = new ClassModel();
        this.view = view;
    }

    @Override
    public void loadClasses() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12140, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Requests classPageSize classes from classOffset; the subscription joins mSubscriptions
        // held by the base presenter.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.queryClasses(type, "", classOffset, classPageSize), new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZClassBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12145, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.onSuccess(response);
                if (response.status == 1) {
                    view.showClasses(response.data);
                    view.showList(true);
                    // Advances even when the returned list is empty, e.g. 0 to 20 to 40 after two
                    // successful pages.
                    classOffset += classPageSize;
                }
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12146, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.onFail(msg);
            }
        }));
    }

    @Override
    public void loadTasks(int taskType) {
        if (PatchProxy.proxy(new Object[]{taskType}, this, changeQuickRedirect, false, 12141, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The class list is hidden before any task request, so only the task area is visible while
        // loading.
        view.setClassListVisible(false);
        if (taskOffset == 0) {//第一次加载
            view.showLoading();
        } else {//不是第一次，则显示已加载的已经隐藏的列表。
            view.showList(true);
        }
        // A taskType of -1 sends an empty string, so the request carries no task-type value.
        String currentTaskType = "";
        if (taskType != -1) {
            currentTaskType = String.valueOf(taskType);
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTasks(taskOffset, taskPageSize, type, currentTaskType), new FZNetBaseSubscriber<FZResponse<List<FZTask>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZTask>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12147, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.onSuccess(response);
                // For any status other than 1, no view method is called and taskOffset stays where
                // it was.
                if (response.status == 1) {
                    if (response.data != null && response.data.size() > 0) {
                        // Tagging runs before addAll so each new task is compared with
                        // lastShownDate from earlier pages in list order.
                        addShowTimeTag(response.data);
                        tasks.addAll(response.data);
                        view.showList(false);
                        // The offset moves only when data arrived; an empty page leaves it
                        // unchanged, so the next call asks for the same offset again.
                        taskOffset += taskPageSize;
                    } else if (response.data == null || response.data.size() == 0) {
                        view.showList(false);
                    }
                    // The view always gets the full accumulated list, not just this page, and
                    // showEmpty fires only when nothing has been loaded at all.
                    view.showTasks(tasks);
                    if (tasks.size() == 0) {
                        view.showEmpty();
                    } else {
                        view.hideTasksEmpty();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12148, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.onFail(msg);
            }
        }));
    }

    /**
     * Marks day boundaries within one page; e.g. three tasks on days D1, D1, D2 give header on the
     * first and third, no header on the second, and isFinalItem on the second, because the
     * previous item is marked only when i is above 0.
     */
    private void addShowTimeTag(List<FZTask> currentTasks) {
        if (PatchProxy.proxy(new Object[]{currentTasks}, this, changeQuickRedirect, false, 12143, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        for (int i = 0; i < currentTasks.size(); i++) {
            FZTask bean = currentTasks.get(i);
            Date currentDate = new Date(FZTimeUtils.toMillis(bean.getTime()));
            String date = dateFormat.format(currentDate);
            if (lastShownDate == null || !lastShownDate.equals(date)) {
                lastShownDate = date;
                bean.isShowTime = true;
                bean.isFirstItem = true;
                //如果当前bean是即将显示的时间，则其上一个bean为当前bean所在时间的最后一条数据。
                if (i != 0) {
                    currentTasks.get(i - 1).isFinalItem = true;
                }
            } else {
                bean.isShowTime = false;
            }
        }
    }

    @Override
    public List<FZTask> getTasks() {
        // Returns the presenter's own list, so callers that change it change the presenter's
        // state.
        return tasks;
    }

    @Override
    public void initStartIndex() {
        // Leaves tasks and lastShownDate untouched, so a reload after this alone appends to the
        // old list.
        classOffset = 0;
        taskOffset = 0;
    }

    @Override
    public void clearTasks() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12142, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // lastShownDate is reset too, so after a clear the first task always gets a header.
        taskOffset = 0;
        lastShownDate = null;
        tasks.clear();
    }
}
