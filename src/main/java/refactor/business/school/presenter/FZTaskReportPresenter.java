/*
 * Fetches the report for one task and puts it into the inherited list as a single item. A report
 * with neither sentences nor words shows the empty state, and any other report becomes the only
 * row with paging turned off.
 */
package refactor.business.school.presenter;

import refactor.business.school.contract.FZTaskReportContract;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.model.bean.FZTaskReport;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZTaskReportPresenter extends FZListDataPresenter<FZTaskReportContract.TaskReportView, SchoolModel, FZTaskReport> implements FZTaskReportContract.Presenter {
    private String mTaskId;

    public FZTaskReportPresenter(FZTaskReportContract.TaskReportView view, SchoolModel model, String taskId) {
        super(view, model);
        mTaskId = taskId;
    }

    @Override
    protected void loadData() {
        mSubscriptions.add(RequestHelper.request(mModel.getTaskReport(mTaskId), new ResponseCallback<FZResponse<FZTaskReport>>() {
            @Override
            public void onSuccess(FZResponse<FZTaskReport> data) {
                super.onSuccess(data);
                // A null response is handled like a failed request and shows the error view.
                if (data != null) {

                    if (isRefresh()) {
                        mDataList.clear();
                    }
                    if (data.data.sentences.isEmpty() && data.data.words.isEmpty()) {
                        mView.showEmpty();
                    } else {
                        mDataList.add(data.data);
                        // The report arrives whole in one response, so a second page is never
                        // requested.
                        mView.setHasMoreData(false);
                    }
                } else {
                    mView.showError();
                }


            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mView.showError();
            }
        }));
    }
}
