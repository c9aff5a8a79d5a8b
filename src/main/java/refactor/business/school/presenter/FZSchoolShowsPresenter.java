/*
 * Paged presenter for a school's shows, filtered by a school id and a time type that are fixed at
 * construction. loadData() asks SchoolModel for one page using the base class's mStart and mRows.
 * It then passes the items to the base class's success(), or the error text to fail().
 */
package refactor.business.school.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.school.contract.FZSchoolShowsContract;
import refactor.business.school.model.SchoolModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZSchoolShowsPresenter extends FZListDataPresenter<FZSchoolShowsContract.SchoolShowsView,
        SchoolModel, FZICourseVideo> implements FZSchoolShowsContract.IPresenter {
    String mSchoolId;
    int mTimeType;

    public FZSchoolShowsPresenter(FZSchoolShowsContract.SchoolShowsView view, String schoolId, int timeType) {
        // Creates its own SchoolModel rather than taking one from the caller.
        super(view, new SchoolModel());
        this.mSchoolId = schoolId;
        this.mTimeType = timeType;
    }

    @Override
    protected void loadData() {
        mSubscriptions.add(RequestHelper.request(
                mModel.getSchoolShows(mSchoolId, mTimeType, mStart, mRows),
                new ResponseCallback<FZResponse<List<FZHomeWrapper.BestShow>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZHomeWrapper.BestShow>> fzResponse) {
                        // BestShow items are copied into a list of FZICourseVideo to match the
                        // presenter's item type. Null data yields an empty list, so success()
                        // never receives null.
                        List<FZICourseVideo> dataList = new ArrayList<>();
                        if (fzResponse.data != null) {
                            dataList.addAll(fzResponse.data);
                        }
                        success(dataList);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        fail(errMsg);
                    }
                }));
    }
}
