/*
 * Loads one task's detail for the teacher's view and turns it into a list whose first row is an
 * empty placeholder student, followed by the task's student entries. loadData requests the detail
 * by the task id given at construction and keeps the result for getTaskDetail. It also sets the
 * view's detail, buttons and progress from flags in that detail. urgeWork and checkTask each send
 * one request for the same task id and hide their button on success. checkTask also posts a
 * RefreshEvent2 on the default EventBus, which FZTaskPresenter answers with a refresh.
 */
package refactor.business.school.presenter;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.RefreshEvent2;
import refactor.business.school.contract.FZTaskDetailListContract;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.model.bean.FZTeacherTaskDetail;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * task 详情列表展示，老师视角
 */

public class FZTaskDetailListPresenter extends
        FZListDataPresenter<FZTaskDetailListContract.TaskDetailListView, SchoolModel, FZTeacherTaskDetail.FZStudentInfo>
        implements FZTaskDetailListContract.Presenter {
    private User mUser;

    private String mTaskId;

    /**
     * Holds the most recent detail that came back with data; it stays null until the first such
     * load.
     */
    private FZTeacherTaskDetail mTaskDetail;

    public FZTaskDetailListPresenter(FZTaskDetailListContract.TaskDetailListView taskDetailView, SchoolModel model,
                                     String taskId) {
        super(taskDetailView, model);

        mTaskId = taskId;
        mUser = UserProxy.getInstance().getUser();
    }

    @Override
    protected void loadData() {
        // Every load replaces the whole list with a header row and the full student list.
        mSubscriptions.add(RequestHelper.request(mModel.loadTaskDetail(mTaskId),
                new ResponseCallback<FZResponse<FZTeacherTaskDetail>>() {
                    @Override
                    public void onSuccess(FZResponse<FZTeacherTaskDetail> fzResponse) {
                        super.onSuccess(fzResponse);

                        // A null response, or one with no data, leaves the list and views untouched
                        // and does not stop the refresh indicator.
                        if (fzResponse != null && fzResponse.data != null) {
                            mDataList.clear();

                            mTaskDetail = fzResponse.data;
                            mView.showTaskDetail(mTaskDetail);
                            // if_check, push and task_status are each tested against 0. For
                            // example, if_check 0 shows the check button and any other value hides
                            // it; the same zero test drives the urge button and the progress view.
                            mView.showCheckButton(mTaskDetail.if_check == 0);
                            mView.showUrgeButton(mTaskDetail.push == 0);
                            mView.showProgress(mTaskDetail.task_status == 0);
                            // The empty FZStudentInfo at index 0 is a header slot, so student i of
                            // task_lists lands at list index i+1. A task with 3 students gives 4
                            // rows.
                            mDataList.add(new FZTeacherTaskDetail.FZStudentInfo());
                            // A null task_lists leaves only the placeholder row.
                            if (mTaskDetail.task_lists != null) {
                                mDataList.addAll(mTaskDetail.task_lists);
                            }

                            mView.showRefresh(false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Failure shows the error view but leaves mDataList and mTaskDetail from
                        // any earlier load in place.
                        mView.showError();
                    }
                }));
    }

    @Override
    public void urgeWork() {
        mSubscriptions.add(RequestHelper.request(mModel.urgeTask(mTaskId),
                new ResponseCallback<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);

                        // The button is hidden locally without reloading, so the push flag in
                        // mTaskDetail keeps its old value until the next load.
                        mView.showMessage(R.string.teacher_remind_work_success);
                        mView.showUrgeButton(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed urge leaves the button visible; nothing beyond the base
                        // callback runs.
                        super.onFailure(msg);
                    }
                }));
    }

    @Override
    public void checkTask() {
        mSubscriptions.add(RequestHelper.request(mModel.checkTask(mTaskId),
                new ResponseCallback<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);

                        mView.showMessage(R.string.teacher_check_task_success);
                        mView.showCheckButton(false);
                        // Posted after the local update so listeners such as FZTaskPresenter's
                        // onEventRefresh reload their task lists.
                        EventBus.getDefault().post(new RefreshEvent2());
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                }));
    }

    @Override
    public FZTeacherTaskDetail getTaskDetail() {
        // Returns null until loadData has received a detail with data.
        return mTaskDetail;
    }
}
