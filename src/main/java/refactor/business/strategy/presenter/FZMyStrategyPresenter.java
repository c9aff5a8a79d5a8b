/*
 * Loads the current user's strategies from the network page by page and keeps them in one growing
 * list that the view reads through getStrategyList. subscribe resets the offset and the list, then
 * getNetStrategys fetches ROWS items starting at mStart. Its callback appends each non-empty page
 * and tells the view whether more pages may exist. getMoreStrategys advances the offset by one
 * page before fetching, and each request is added to the base presenter's mSubscriptions.
 */
package refactor.business.strategy.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.strategy.contract.FZMyStrategyContract;
import refactor.business.strategy.model.StrategyModel;
import refactor.business.strategy.model.bean.FZStrategyInfo;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.ResponseCallback;
import refactor.service.net.RequestHelper;

public class FZMyStrategyPresenter extends FZBasePresenter implements FZMyStrategyContract.Presenter {
    /**
     * Page size sent with each request, and also the size a page must reach for hasMore to be
     * true.
     */
    private static final int ROWS = 20;
    private FZMyStrategyContract.MyStrategyView mView;
    private List<FZStrategyInfo> mStrategyList = new ArrayList<>();
    /**
     * Offset of the page being requested; it starts at 0 and only changes in steps of ROWS, so it
     * stays a multiple of ROWS.
     */
    private int mStart;

    private StrategyModel mStrategyModel;

    public FZMyStrategyPresenter(FZMyStrategyContract.MyStrategyView view) {
        // The view must be non-null; the presenter then registers itself with the view so the view
        // can call back into it.
        mView = Preconditions.checkNotNull(view);
        mStrategyModel = new StrategyModel();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mView.showLoading();
        mStart = 0;
        mStrategyList.clear();
        getNetStrategys();
    }

    public void getNetStrategys() {
        mSubscriptions.add(RequestHelper.request(mStrategyModel.getMyStrategies(mStart, ROWS), new ResponseCallback<FZResponse<List<FZStrategyInfo>>>() {

            @Override
            public void onSuccess(FZResponse<List<FZStrategyInfo>> response) {
                super.onSuccess(response);
                if (response.data != null && !response.data.isEmpty()) {
                    // A full page means more may follow: 20 items give hasMore true, while 13 give
                    // false, so the view stops asking for more.
                    boolean hasMore = response.data.size() >= ROWS ? true : false;
                    mStrategyList.addAll(response.data);
                    mView.showList(hasMore);
                } else {
                    // An empty page shows the empty state only when nothing was loaded before;
                    // otherwise the loaded list stays and paging ends.
                    if (mStrategyList.isEmpty()) {
                        mView.showEmpty();
                    } else {
                        mView.showList(false);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // Undoes the advance made in getMoreStrategys; the check keeps a failed first page
                // at offset 0 instead of going negative.
                if (mStart >= ROWS) {
                    mStart = mStart - ROWS;
                }
                mView.showError();
            }
        }));
    }

    @Override
    public void getMoreStrategys() {
        // The offset moves ahead before the request and is rolled back on failure, so retrying
        // after an error requests the same page again.
        mStart = mStart + ROWS;
        getNetStrategys();
    }

    @Override
    public List<FZStrategyInfo> getStrategyList() {
        // Returns the list object itself, so the view sees pages appended by later requests.
        return mStrategyList;
    }
}
