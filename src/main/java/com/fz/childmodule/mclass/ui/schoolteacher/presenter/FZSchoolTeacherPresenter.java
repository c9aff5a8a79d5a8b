/*
 * Loads the teacher home screen: auth status, adverts, a paged class list and a paged,
 * date-grouped task list. Each load subscribes a ClassModel request into mSubscriptions and pushes
 * status-1 results to the view. Task pages accumulate in one list, and initDateDistinct marks each
 * task's date flags before it joins. refreshTasks and initStartIndex reset the paging state, and
 * the next selectTab call then loads from the first page.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.presenter;

import com.fz.childmodule.mclass.data.bean.FZAdvertBean;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZSchoolTeacherConstract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FZSchoolTeacherPresenter extends FZBasePresenter implements FZSchoolTeacherConstract.IPresenter {
    public FZSchoolTeacherConstract.IView view;
    public ClassModel model;
    /**
     * Passed unchanged to the class and task queries and never altered here.
     */
    public int startPage = 1;
    /**
     * Grows by classPageSize after each non-empty class page and returns to 0 in initStartIndex.
     */
    public int classOffset = 0;
    public int classPageSize = 100;
    public int taskOffset = 0;
    public int taskPageSize = 20;
    /**
     * Day key: two times on the same calendar day format to the same string, which is all the date
     * grouping compares.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Day key of the last task that showed its date. It is kept across pages, so a new page that
     * starts on that same day hides its first date.
     */
    public String lastShownDate;
    /**
     * Collects every loaded task page, and the view is handed this same list.
     */
    public List<FZTask> tasks;

    public FZSchoolTeacherPresenter(FZSchoolTeacherConstract.IView view) {
        this.view = view;
        tasks = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        model = new ClassModel();
    }

    @Override
    public void loadTeacherStatus() {
        // Only status 1 reaches the view; any other status or a failure is dropped.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTeacherAuthStatus(),
                new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
                    @Override
                    public void onSuccess(FZResponse<FZTeacherAuthStatus> response) {
                        super.onSuccess(response);
                        if (response.status == 1) {
                            view.showAuthStatus(response.data);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                }));
    }

    @Override
    public void loadAdvert() {
        // Requests adverts for the fixed position key "school_tch".
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getAdverts("school_tch"),
                new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZAdvertBean>> response) {
                        super.onSuccess(response);
                        if (response.status == 1) {
                            view.showAdverts(response.data);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                }));
    }

    @Override
    public void loadClasses() {
        // With a page size of 100, the offset goes 0, 100, 200 after each non-empty page. An empty
        // page leaves the offset as it is and hides the refresh indicator.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.queryClasses(startPage, "", classOffset, classPageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZClassBean>> response) {
                        super.onSuccess(response);
                        if (response.status == 1) {
                            if (response.data != null && response.data.size() > 0) {
                                view.showClasses(response.data);
                                classOffset += classPageSize;
                            } else {
                                view.hideRefresh();
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                }));
    }

    @Override
    public void refreshTasks() {
        // Clears lastShownDate with the tasks, so after a refresh the first task always shows its date.
        taskOffset = 0;
        lastShownDate = null;
        // Only resets state; the next selectTab call fetches the first page.
        tasks.clear();
    }

    @Override
    public void selectTab(int index) {
        view.setRefreshing(false);
        // An offset of 0 means a first page, so the loading state is shown; later pages keep the
        // current list visible.
        if (taskOffset == 0) {
            view.showLoading();
        } else {
            view.showList(true);
        }
        // Index -1 sends an empty filter, and any other index is sent as text. The offset steps by
        // 20: 0, 20, 40.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTasks(taskOffset, taskPageSize, startPage, index == -1 ? "" : index + ""),
                new FZNetBaseSubscriber<FZResponse<List<FZTask>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZTask>> response) {
                        super.onSuccess(response);
                        view.showLoading();
                        if (response.status == 1) {
                            if (response.data != null && response.data.size() > 0) {
                                // Date flags are set before merging, continuing from lastShownDate
                                // of the previous page.
                                initDateDistinct(response.data);
                                tasks.addAll(response.data);
                                view.showTasks(tasks);
                                view.showList(true);
                                taskOffset += taskPageSize;
                            } else {
                                view.showList(false);
                            }
                            // The empty view is shown only when nothing at all has loaded;
                            // otherwise an empty page just stops loading.
                            if (tasks.size() == 0) {
                                view.showEmpty();
                            } else {
                                view.stopLoading();
                            }

                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.showList(false);
                        if (tasks.size() == 0) {
                            view.showEmpty();
                        } else {
                            view.stopLoading();
                        }
                    }
                }));
    }


    // Marks the first task of each day so its date is shown, and the task before it as the day's last
    private void initDateDistinct(List<FZTask> tasks) {

        // Example with lastShownDate null and tasks on days A, A, B: task 0 shows its date and is
        // first, task 1 hides it, and task 2 shows its date, is first, and marks task 1 as final.
        for (int i = 0; i < tasks.size(); i++) {
            FZTask task = tasks.get(i);
            // The task time goes through FZTimeUtils.toMillis and is then reduced to a day key, so
            // only the calendar day matters.
            Date date = new Date(FZTimeUtils.toMillis(task.getTime()));
            String today = dateFormat.format(date);
            if (lastShownDate != null && lastShownDate.equals(today)) {
                task.isShowTime = false;
            } else {
                lastShownDate = today;
                task.isShowTime = true;
                task.isFirstItem = true;
                // Only tasks in this page are marked. At index 0 there is no earlier task in the
                // list, so nothing is marked final.
                if (i != 0) {
                    tasks.get(i - 1).isFinalItem = true;
                }
            }
        }
    }

    @Override
    public void initStartIndex() {
        classOffset = 0;
        taskOffset = 0;
    }

    @Override
    public List<FZTask> getTasks() {
        return tasks;
    }

}
