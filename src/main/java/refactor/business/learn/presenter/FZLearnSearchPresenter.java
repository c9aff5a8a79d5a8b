/*
 * Drives a learn search screen for one search type fixed at construction. subscribe loads up to
 * ten history words. search resets paging, clears the results, runs the query for the type and
 * records the key as the newest history entry. loadMore advances the offset by one page and reruns
 * the last key. Only type 1 issues a TV search; other types run no query but still save history.
 */
package refactor.business.learn.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.contract.FZLearnSearchContract;
import refactor.business.learn.model.CollationModel;
import refactor.business.main.model.bean.FZHotSearch;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.FZSearchHistory;
import refactor.business.tv.model.FZTVModel;
import refactor.business.tv.model.bean.FZTV;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.service.net.SimpleSubscriber;

public class FZLearnSearchPresenter extends FZBasePresenter implements FZLearnSearchContract.Presenter {

    /**
     * Caps both the history request and the history list kept in memory.
     */
    private static final int HISTORY_COUNT = 10;
    /**
     * Page size; mStart grows by this amount on each loadMore.
     */
    private static final int ROWS = 10;

    private int mSearchType;
    /**
     * Offset of the page being requested: 0 after search, then 10, 20 and so on.
     */
    private int mStart;

    /**
     * Last searched key, reused by loadMore; it is null until search runs.
     */
    private String mSearchKey;

    private List<FZHotSearch.Word> mHistoryList = new ArrayList<>();
    private List<Object> mResultList = new ArrayList<>();

    private FZLearnSearchContract.View2 mView;
    private CollationModel mModel;


    public FZLearnSearchPresenter(FZLearnSearchContract.View2 view, CollationModel model, int searchType) {
        mView = Preconditions.checkNotNull(view);
        mModel = Preconditions.checkNotNull(model);
        mView.setPresenter(this);
        mSearchType = searchType;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        getHistory();
    }

    private void getHistory() {
        mSubscriptions.a(RequestHelper.request(mModel.getHistory(mSearchType, HISTORY_COUNT), new SimpleSubscriber() {
            @Override
            public void onNext(Object o) {
                // The untyped onNext value is cast to the list of history words.
                addHistory((List<FZHotSearch.Word>) o);
            }

            public void addHistory(List<FZHotSearch.Word> list) {
                super.onNext(list);
                // Appends to the current history list rather than replacing it.
                mHistoryList.addAll(list);
                // The view's empty state follows whether any history exists.
                mView.setEmpty(mHistoryList.isEmpty());
            }
        }));
    }

    @Override
    public List<FZHotSearch.Word> getHistoryList() {
        return mHistoryList;
    }

    @Override
    public List<Object> getResultList() {
        return mResultList;
    }

    @Override
    public void search(String searchKey) {
        // Resetting the offset and clearing results first makes a new key start at page one
        // instead of adding to the previous key's pages.
        mStart = 0;
        mSearchKey = searchKey;
        mResultList.clear();
        chooseSearch(searchKey);
        //保存历史记录
        saveHistory(new FZSearchHistory(searchKey, System.currentTimeMillis(), mSearchType));
    }

    private void chooseSearch(String searchKey) {
        // Only type 1 maps to a query; any other type leaves the results untouched and sends no
        // request.
        switch (mSearchType) {
            case 1:
                //电视
                searchTV(searchKey);
                break;
            default:
                break;
        }
    }

    @Override
    public void clearHistory() {
        // Clears the local list and the view state immediately, without waiting for the model.
        mHistoryList.clear();
        mView.setEmpty(true);
        mModel.clearHistory(mSearchType);
    }

    @Override
    public int getSearchType() {
        return mSearchType;
    }

    @Override
    public void loadMore() {
        // Relies on an earlier search having set mSearchKey. The offset moves one page ahead
        // before the same key is queried again.
        mStart += ROWS;
        chooseSearch(mSearchKey);
    }

    private void saveHistory(FZSearchHistory searchHistory) {
        if (mHistoryList.contains(searchHistory.searchKey)) {
            mHistoryList.remove(searchHistory.searchKey);
        }
        // At the cap of 10, the entry at the end is dropped so that inserting the new key at index
        // 0 keeps the list at no more than 10 entries.
        if (mHistoryList.size() >= HISTORY_COUNT) {
            mHistoryList.remove(mHistoryList.size() - 1);
        }
        mHistoryList.add(0, new FZHotSearch.Word(searchHistory.searchKey));
        // Persists the full history record, including its timestamp and search type, through the
        // model.
        mModel.saveHistory(searchHistory);
        mView.setEmpty(mHistoryList.isEmpty());
    }

    private void searchTV(String searchKey) {
        // Requests ROWS items starting at the current mStart offset.
        mSubscriptions.a(RequestHelper.request(new FZTVModel().search("0", searchKey, 2, mStart, ROWS),
                new ResponseCallback<FZResponse<List<FZTV>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZTV>> response) {
                        super.onSuccess(response);
                        // A non-empty page is tagged where purchase is needed, appended to earlier
                        // pages and shown with showData(true).
                        if (Preconditions.isNotEmpty(response.data)) {
                            for (FZICourseVideo courseVideos : response.data) {
                                if (courseVideos.isNeedBuy()) {
                                    courseVideos.setTag(mView.getTag());
                                }
                            }
                            mResultList.addAll(response.data);
                            mView.showData(true);
                        } else {
                            // An empty page shows the empty state only when no earlier page
                            // returned anything; otherwise the accumulated results stay visible
                            // through showData(false).
                            if (mResultList.isEmpty()) {
                                mView.showEmpty();
                            } else {
                                mView.showData(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // On failure the view shows a network error, and results already in
                        // mResultList are kept.
                        mView.showNetError();
                    }
                }));
    }
}
