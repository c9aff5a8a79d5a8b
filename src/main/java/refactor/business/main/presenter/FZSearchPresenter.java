/*
 * Runs the search screen's suggestions: it loads hot-search and history groups into one list,
 * fetches course titles that match a typed keyword, and keeps the history group in step as
 * searches are made. getHotHistoryList fills mSearchList once and keeps a reference to the history
 * group in mHistorySearch. search() and clearSearchHistory() then edit that same group in place
 * and in the model, and tell the view what changed. findTitleList replaces mTitleList with
 * keyword-sorted titles on each call. Trace parameters are a plain key/value map that callers fill
 * and read back.
 */
package refactor.business.main.presenter;

import com.prilavex.child.peiyin.model.database.searchCourseAuto.FZCourseTitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.model.bean.FZHotSearch;
import refactor.business.main.model.bean.FZSearch;
import refactor.business.main.model.bean.FZSearchHistory;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.RequestHelper;

import rx.b.g;
import rx.b.h;
import rx.c_2;
import rx.i;

/**
 * @desc 搜索界面Presenter实现类<br></>
 */
public class FZSearchPresenter extends FZBasePresenter implements FZSearchContract.Presenter {

    private FZSearchContract.SearchView2 mView;
    private MainModel mModel;
    private FZSearchContract.SearchListener mOnSearchListener;

    /**
     * Holds the display groups in order: the hot group first, then the history group (type 2),
     * each present only when its list was non-empty at load time. A history group created by
     * saveHistory is appended at the end.
     */
    private List<FZSearch> mSearchList = new ArrayList<>();
    private List<FZCourseTitle> mTitleList = new ArrayList<>();
    /**
     * Plain mutable map returned as-is by getTraceParams, so callers see and can change the live
     * map.
     */
    private Map<String, Object> mTraceParams = new HashMap<>();

    private static final int HISTORY_COUNT = 10;
    /**
     * The same object that sits in mSearchList as the history group, so edits made through this
     * field show up in the list the view renders. It is null until history has loaded with entries
     * or a search has been made, and clearSearchHistory sets it back to null.
     */
    private FZSearch mHistorySearch;

    public FZSearchPresenter(FZSearchContract.SearchView2 view, MainModel model, FZSearchContract.SearchListener onSearchListener) {
        mView = Preconditions.checkNotNull(view);
        mModel = Preconditions.checkNotNull(model);
        this.mOnSearchListener = onSearchListener;
        mView.setPresenter(this);
    }

    @Override
    public void getHotHistoryList() {
        // Loads only while the list is empty, so calling this again after a successful load does
        // not append the groups a second time.
        if (mSearchList.isEmpty()) {
            mView.showLoading();
            c_2<List<FZSearch>> req = c_2.a(mModel.getHotSearch(), mModel.getSearchHistory(HISTORY_COUNT),
                    new h<FZSearch, FZSearch, List<FZSearch>>() {
                        @Override
                        public List<FZSearch> a(FZSearch hot, FZSearch history) {
                            List<FZSearch> list = new ArrayList<>();
                            if (hot != null && hot.list != null && !hot.list.isEmpty()) {
                                list.add(hot);
                            }
                            if (history != null && history.list != null && !history.list.isEmpty()) {
                                // Keeps the loaded history group so later searches add their
                                // keywords to this same object rather than creating a second
                                // history group.
                                mHistorySearch = history;
                                list.add(history);
                            }
                            return list;
                        }
                    });
            mSubscriptions.a(RequestHelper.request(req, new i<List<FZSearch>>() {
                @Override
                public void onCompleted() {
                    // Runs after onNext as well as after an empty result, so the view is told to
                    // redraw even when onNext has already shown the error state.
                    mView.onDataChanged();
                }

                @Override
                public void onError(Throwable e) {
                    mView.showError();
                }

                @Override
                public void onNext(List<FZSearch> fzSearches) {
                    handleResult(fzSearches);
                }

                private void handleResult(List<FZSearch> fzSearches) {
                    // An empty combined list means neither group had entries, and that is shown as
                    // an error rather than as an empty screen.
                    if (!fzSearches.isEmpty()) {
                        mSearchList.addAll(fzSearches);
                    } else {
                        mView.showError();
                    }
                }
            }));
        }
    }

    @Override
    public List<FZSearch> getSearchList() {
        return mSearchList;
    }

    @Override
    public List<FZCourseTitle> getCourseTitleList() {
        return mTitleList;
    }

    @Override
    public void findTitleList(final String keyword) {
        // Sorts the results before they reach the subscriber, so mTitleList always receives the
        // titles already in order.
        mSubscriptions.a(RequestHelper.request(mModel.searchCourseTitle(keyword).c(new g<List<FZCourseTitle>, List<FZCourseTitle>>() {
            @Override
            public List<FZCourseTitle> b(List<FZCourseTitle> fzCourseTitleList) {
                return sortTitles(fzCourseTitleList);
            }

            public List<FZCourseTitle> sortTitles(List<FZCourseTitle> list) {
                if (list != null) {
                    Collections.sort(list, new Comparator<FZCourseTitle>() {
                        @Override
                        public int compare(FZCourseTitle lhs, FZCourseTitle rhs) {
                            return compareTitles(lhs, rhs);
                        }

                        // Orders titles by where the keyword first appears, ignoring case. For
                        // keyword "cat", "Cats" (index 0) comes before "Big cat" (index 4).
                        public int compareTitles(FZCourseTitle v1, FZCourseTitle v2) {
                            return v1.title.toLowerCase().indexOf(keyword.toLowerCase()) - v2.title.toLowerCase().indexOf(keyword.toLowerCase());
                        }
                    });
                }
                return list;
            }
        }), new i<List<FZCourseTitle>>() {
            @Override
            public void onCompleted() {
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<FZCourseTitle> fzCourseTitles) {
                handleTitleList(fzCourseTitles);
            }

            private void handleTitleList(List<FZCourseTitle> courseTitles) {
                // The previous results are cleared before adding, so a null result leaves the
                // title list empty.
                mTitleList.clear();
                if (courseTitles != null) {
                    mTitleList.addAll(courseTitles);
                }
                mView.showTitleList(false);
            }
        }));
    }

    @Override
    public void clearSearchHistory() {
        mHistorySearch = null;
        mModel.clearHistory();
        // The index counts 1-based positions up to and including the history group. With [hot,
        // history] it ends at 2. With no history group it ends at the list size.
        int index = 0;
        for (FZSearch fzSearch : mSearchList) {
            index++;
            // 类型2为搜索历史
            if (fzSearch.type == 2) {
                // Removing inside the for-each loop is followed at once by break, so the iterator
                // is never advanced after the list has changed.
                mSearchList.remove(fzSearch);
                break;
            }
        }
        mView.onHistoryCleared(index);
    }

    @Override
    public void search(String keyword) {
        mOnSearchListener.onSearch(keyword);
        FZSearchHistory history = new FZSearchHistory(keyword, System.currentTimeMillis());
        saveHistory(history);
    }

    /**
     * Saves a new search into the visible history group and into the model. If no history group
     * exists yet, an empty type-2 group is created and appended first.
     */
    private void saveHistory(FZSearchHistory history) {
        // 先删除已有的相同历史记录再插入到第一条
        if (mHistorySearch == null) {
            mHistorySearch = new FZSearch(2);
            mSearchList.add(mHistorySearch);
        }

        // Deletes any earlier entry with the same keyword, so a repeated search moves that keyword
        // to the front instead of listing it twice.
        for (FZHotSearch.Word word : mHistorySearch.list) {
            if (word.keyword.equals(history.searchKey)) {
                mHistorySearch.list.remove(word);
                break;
            }
        }

        // A new keyword is added at position 0 only while the group holds fewer than HISTORY_COUNT
        // (10) entries. When 10 distinct keywords are already shown, a new one is not added to the
        // displayed list, but it is still passed to the model below.
        if (mHistorySearch.list.size() < HISTORY_COUNT) {
            mHistorySearch.list.add(0, new FZHotSearch.Word(history.searchKey));
        }

        mModel.saveSearchHistory(history);
        mView.onDataChanged();
    }

    @Override
    public void putTraceParams(String key, Object value) {
        mTraceParams.put(key, value);
    }

    @Override
    public Map<String, Object> getTraceParams() {
        return mTraceParams;
    }
}
