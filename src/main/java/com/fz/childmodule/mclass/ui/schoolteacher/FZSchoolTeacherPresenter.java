/*
 * Drives the teacher's school home screen: auth status, adverts, a paged class list and a paged,
 * date-grouped task list. Classes and tasks page by offset with a fixed size of 20, advancing only
 * after a non-empty page. Tasks accumulate in the tasks list, which is passed whole to the view on
 * each load. resetPaging and clearTasks return the offsets to zero so the next load starts again
 * from the first page.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.data.bean.FZAdvertBean;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.net.ClassModel;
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

public class FZSchoolTeacherPresenter extends FZBasePresenter implements
        FZSchoolTeacherConstract.IPresenter {

    /**
     * Sent unchanged as 1 in both class and task list requests; nothing here changes it.
     */
    private int page = 1;
    private int classOffset = 0;
    private int classPageSize = 20;
    /**
     * Offset of the next task page; it grows by taskPageSize after each non-empty page, so 0, 20,
     * 40.
     */
    private int taskOffset = 0;
    private int taskPageSize = 20;
    private FZSchoolTeacherConstract.IView view;
    private ClassModel model;
    public List<FZTask> tasks = new ArrayList<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.getDefault());
    /**
     * Date string of the last task given a header; it carries over between pages and loads, so a
     * page that starts on the previous page's date gets no new header.
     */
    private String lastShownDate;

    public FZSchoolTeacherPresenter(FZSchoolTeacherConstract.IView view) {
        this.view = view;
        model = new ClassModel();
    }

    @Override
    public void loadAuthStatus() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTeacherAuthStatus(),
                new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {

                    @Override
                    public void onSuccess(FZResponse<FZTeacherAuthStatus> response) {
                        super.onSuccess(response);
                        // Only status 1 responses reach the view; failures go to the base handler
                        // alone.
                        if (response.status == 1) {
                            view.showAuthStatus(response.data);
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }

                }));
    }

    @Override
    public void loadAdverts() {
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
                    public void onFail(String error) {
                        super.onFail(error);
                    }

                }));

    }

    @Override
    public void loadClasses() {
        // Only a non-empty page advances classOffset; an empty list with status 1 shows the
        // no-classes state.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getClassList(page, "", classOffset, classPageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZClassBean>> response) {
                        super.onSuccess(response);
                        if (response.status == 1) {
                            if(response.data != null && response.data.size() > 0){
                                view.showClasses(response.data);
                                classOffset = classOffset + classPageSize;
                            } else if(response.data.size() == 0) {
                                view.showNoClasses();
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }

                }));
    }

    @Override
    public void loadTasks(int classId) {
        // Before the request, the first page (offset 0) hides the loading indicator, and a later
        // page reports that more tasks may follow.
        view.setRefreshing(false);
        if (taskOffset == 0) {
            view.hideLoading();
        } else {
            view.setHasMoreTasks(true);
        }

        // -1 stands for no class filter and is sent as an empty string.
        String classIdStr = classId == -1 ? "" : String.valueOf(classId);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTaskList(taskOffset, taskPageSize, page, classIdStr),
                new FZNetBaseSubscriber<FZResponse<List<FZTask>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZTask>> response) {
                        super.onSuccess(response);
                        view.hideLoading();
                        if (response.status == 1) {
                            if (response.data != null && response.data.size() > 0) {
                                List<FZTask> pageTasks = response.data;
                                // Headers are marked before appending, so markTimeHeaders sees
                                // only this page, with lastShownDate carried from earlier pages.
                                markTimeHeaders(pageTasks);
                                tasks.addAll(pageTasks);
                                view.showTasks(tasks);
                                view.setHasMoreTasks(true);
                                taskOffset = taskOffset + taskPageSize;
                            } else if(response.data.size() == 0) {
                                view.setHasMoreTasks(false);
                            }
                            // The empty state depends on the accumulated list, so an empty later
                            // page still shows earlier tasks.
                            if(tasks.size() == 0) {
                                view.showEmptyState();
                            } else {
                                view.hideEmptyState();
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }

                }));
    }

    /**
     * Needed before reloading from the top, since loadTasks appends to tasks.
     */
    @Override
    public void clearTasks() {
        taskOffset = 0;
        tasks.clear();
    }

    @Override
    public List<FZTask> getTasks() {
        return tasks;
    }

    /**
     * Marks the first task of each new date with isShowTime and isFirstItem, and marks the task
     * before it in this page with isFinalItem; later tasks of the same date get isShowTime false.
     * With lastShownDate null and dates D1, D1, D2, task 0 gets the header, task 1 none, task 2
     * the header, and task 1 becomes final. A date change at index 0 marks no earlier task.
     */
    private void markTimeHeaders(List<FZTask> tasks) {
        for (int i = 0; i < tasks.size(); i++) {
            FZTask task = tasks.get(i);
            Date date = new Date(FZTimeUtils.toMillis(task.getTime()));
            String dateStr = dateFormat.format(date);
            if (lastShownDate != null && lastShownDate.equals(dateStr)) {
                task.isShowTime = false;
            } else {
                lastShownDate = dateStr;
                task.isShowTime = true;
                task.isFirstItem = true;
                if (i != 0) {
                    tasks.get(i - 1).isFinalItem = true;
                }
            }
        }
    }

    @Override
    public void resetPaging(){
        // Unlike clearTasks, leaves the tasks list intact.
        classOffset = 0;
        taskOffset = 0;
    }
}
