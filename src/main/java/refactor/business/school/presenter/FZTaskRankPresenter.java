/*
 * Loads the ranking for one task through the school model and splits it for display: on a refresh,
 * the first three entries go to the view's top section through showRankList and the rest replace
 * the inherited mDataList. The caller's own entry from the same response is kept in mMyTaskRank,
 * which getMyTaskRank and getMyRank read afterwards. The base class decides between refresh and
 * load-more through isRefresh() before calling loadData, and the request subscription joins
 * mSubscriptions.
 */
package refactor.business.school.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.school.contract.FZTaskRankContract;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.model.bean.FZTaskRank;
import refactor.business.school.model.bean.FZTaskRankWrapper;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZTaskRankPresenter extends
        FZListDataPresenter<FZTaskRankContract.TaskRankView, SchoolModel, FZTaskRank>
        implements FZTaskRankContract.Presenter {

    /**
     * Task whose ranking is requested; set once in the constructor and returned by getTaskId.
     */
    private String mTaskId;
    /**
     * Caller's own entry from the last successful response; null until one arrives.
     */
    private FZTaskRank mMyTaskRank;

    public FZTaskRankPresenter(FZTaskRankContract.TaskRankView view, SchoolModel model, String taskId) {
        super(view, model);
        mTaskId = taskId;
    }

    @Override
    protected void loadData() {
        mSubscriptions.add(RequestHelper.request(mModel.getTaskRank(mTaskId), new ResponseCallback<FZResponse<FZTaskRankWrapper>>() {
            @Override
            public void onSuccess(FZResponse<FZTaskRankWrapper> data) {
                super.onSuccess(data);
                List<FZTaskRank> allList = data.data.list;

                mMyTaskRank = data.data.my_list;

                List<FZTaskRank> listContent = new ArrayList<>();
                List<FZTaskRank> listTop = new ArrayList<>();

                // Ranks follow list position: index 0 gets my_rank 1 and index 3 gets 4, so a
                // five-entry list yields three top entries and two content entries. On a load-more
                // call nothing is split and listContent stays empty.
                if (isRefresh()) {
                    for (FZTaskRank taskRank : allList) {
                        taskRank.my_rank = allList.indexOf(taskRank) + 1;
                        if (allList.indexOf(taskRank) < 3) {
                            listTop.add(taskRank);
                        } else {
                            listContent.add(taskRank);
                        }
                    }
                    mView.showRankList(listTop);
                }

                if (isRefresh()) {
                    mDataList.clear();
                }
                // Any content row means another page may exist. With none, an empty list plus no
                // top entries means there is no ranking at all, so the server's msg goes to
                // showTaskId; otherwise only the no-more-data state is set.
                if (!listContent.isEmpty()) {
                    mDataList.addAll(listContent);
                    mView.setHasMoreData(true);
                } else {
                    if (mDataList.isEmpty()) {
                        if (listTop.isEmpty()) {
                            mView.showTaskId(data.data.msg);
                        } else {
                            mView.setHasMoreData(false);
                        }
                    } else {
                        mView.setHasMoreData(false);
                    }

                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mView.showError();

            }
        }));

    }

    @Override
    public FZTaskRank getMyTaskRank() {
        return mMyTaskRank;
    }

    @Override
    public int getMyRank() {
        // Returns 0 while no response has arrived yet.
        return mMyTaskRank != null ? mMyTaskRank.getRank() : 0;
    }

    @Override
    public String getTaskId() {
        return mTaskId;
    }
}
