/*
 * Drives the pick-search screen. Hot words load on subscribe. Keyword searches are paged against
 * either the mixed course/album endpoint or the album-only endpoint, depending on mode. A local
 * keyword history is also kept. The view must call setKeyword before loadData. loadData records
 * the keyword in history and then passes each converted page to handleData, or reports onError to
 * the base list presenter. The paging state (pageOffset, pageSize, isRefreshing, hasMore,
 * isFirstLoad) is inherited, not declared here.
 */
package com.fz.childmodule.mclass.ui.search_course;

import android.text.TextUtils;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZHotSearch;
import com.fz.childmodule.mclass.data.bean.FZSearchOldResultWrapper;
import com.fz.childmodule.mclass.data.bean.FZSearchResultAlbum;
import com.fz.childmodule.mclass.data.bean.FZSearchResultCourse;
import com.fz.childmodule.mclass.data.bean.PickSearchHistory;
import com.fz.childmodule.mclass.database.DaoHelper;
import com.fz.childmodule.mclass.database.PickSearchHistoryDao;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.ChildBase;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FZPickSearchCoursePresenter
        extends FZListDataPresenter<FZPickSearchCourseContract.IView, ClassModel, FZICourseVideo>
        implements FZPickSearchCourseContract.IPresenter {

    /**
     * Only exposed to the view through getMaxSize; nothing in this class enforces it.
     */
    public final int maxSize;
    public final String institutionId;
    /**
     * Filled by the hot-search subscriber; getHotWords hands out this same list.
     */
    public List<FZHotSearch.Word> hotWords = new ArrayList<>();
    /**
     * Modes -1 and 0 use the mixed search and 1 uses the album search. Any other value makes
     * loadData save history and then do nothing.
     */
    public final int mode;
    /**
     * Read by loadData and set only through setKeyword.
     */
    public String keyword;

    public FZPickSearchCoursePresenter(FZPickSearchCourseContract.IView view, ClassModel model, String institutionId, int maxCount, int mode) {
        super(view, model);
        this.maxSize = maxCount;
        this.institutionId = institutionId;
        this.mode = mode;
    }

    @Override
    public void subscribe() {
        loadHot();
    }

    @Override
    public void clearHistory() {
        // Deletes every stored record, including any beyond the ten that getSearchHistory returns.
        DaoHelper.getInstance().getDaoSession().pickSearchHistoryDao.deleteAll();
        FZToast.showShortToast(view.getContext(), "清除成功");
    }

    @Override
    public boolean isFinished() {
        return isRefreshing;
    }

    @Override
    public List<FZHotSearch.Word> getHotWords() {
        return hotWords;
    }

    @Override
    public String getInstitutionId() {
        return institutionId;
    }

    @Override
    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public boolean isAlbumMode() {
        // Only mode 1 counts. Mode -1 also makes albums selectable, but it is not album mode.
        return mode == 1;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private void loadHot() {
        FZNetBaseSubscription.subscribe(model.api.getHotSearch(), new FZPickSearchCoursePresenter$5(this));
    }

    @Override
    public void loadData() {
        String keyword = this.keyword;
        // An empty or null keyword stops before history and network, and the toast is its only
        // feedback. A keyword of spaces still passes.
        if (TextUtils.isEmpty(keyword)) {
            FZToast.showShortToast(view.getContext(), "搜索关键字不能为空");
            return;
        } else {
            // 保存历史记录
            addHistory(this.keyword);
        }

        // Both modes share one endpoint. Mode -1 additionally marks album results as selectable.
        if (mode == -1 || mode == 0) {
            FZNetBaseSubscription.subscribe(model.getOldSearchList(keyword, pageOffset, pageSize, institutionId),
                    new FZNetBaseSubscriber<FZResponse<List<FZSearchOldResultWrapper>>>() {
                        @Override
                        public void onSuccess(FZResponse<List<FZSearchOldResultWrapper>> listFZResponse) {
                            super.onSuccess(listFZResponse);
                            FZUtils.hideSoftInput(view.getSearchInput());
                            // An empty page ends loading through onError; the server message is
                            // toasted only after the first load.
                            if (Utils.isListEmpty(listFZResponse.data)) {
                                FZPickSearchCoursePresenter.this.onError(listFZResponse.msg);
                                if (!isFirstLoad) {
                                    FZToast.showShortToast(ChildBase.appContext, listFZResponse.msg);
                                }
                                return;
                            }
                            List<FZICourseVideo> data = new ArrayList<>();
                            if (!Utils.isListEmpty(listFZResponse.data)) {
                                for (FZSearchOldResultWrapper wrapper : listFZResponse.data) {
                                    // Entries whose type is neither album nor course are dropped.
                                    if ("album".equals(wrapper.type)) {
                                        if (mode == -1) {
                                            wrapper.album.mCanSelected = true;
                                        }
                                        data.add(wrapper.album);
                                    } else if ("course".equals(wrapper.type)) {
                                        FZSearchResultCourse course = wrapper.course;
                                        // contains is called with the same course on every pass,
                                        // so the result equals a single check when count() is
                                        // above zero. When count() is zero, no course is marked.
                                        for (int i = 0; i < ModuleClassGlobalData.getInstance().count(); i++) {
                                            if (ModuleClassGlobalData.getInstance().contains(course)) {
                                                course.setIsSelected(true);
                                                break;
                                            }
                                        }
                                        // The course is added whether or not it was marked
                                        // selected.
                                        data.add(course);
                                    }
                                }
                            }
                            handleData(data);
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Any request failure ends loading with this fixed message instead of
                            // the server's message.
                            FZPickSearchCoursePresenter.this.onError("没有您要搜索的视频哦~");
                        }
                    });

        } else if (mode == 1) {
            // The album endpoint takes the same keyword, paging and institution arguments as the
            // mixed search.
            FZNetBaseSubscription.subscribe(model.getAlbumSearchList(keyword, pageOffset, pageSize, institutionId),
                    new FZNetBaseSubscriber<FZResponse<List<FZSearchResultAlbum>>>() {
                        @Override
                        public void onSuccess(FZResponse<List<FZSearchResultAlbum>> listFZResponse) {
                            super.onSuccess(listFZResponse);
                            FZUtils.hideSoftInput(view.getSearchInput());
                            if (Utils.isListEmpty(listFZResponse.data)) {
                                FZPickSearchCoursePresenter.this.onError(listFZResponse.msg);
                                if (!isFirstLoad) {
                                    FZToast.showShortToast(view.getContext(), listFZResponse.msg);
                                }
                                return;
                            }
                            List<FZICourseVideo> data = new ArrayList<>();
                            for (FZSearchResultAlbum album : listFZResponse.data) {
                                // In album mode every returned album can be selected.
                                album.mCanSelected = true;
                                data.add(album);
                            }
                            handleData(data);
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            FZPickSearchCoursePresenter.this.onError("没有您要搜索的专辑哦~");
                        }
                    });
        }
    }

    /**
     * 保存搜索记录，已有记录达到十条时删除第十条及之后的记录
     *
     * @param keyword 关键字
     */
    private void addHistory(String keyword) {
        // Loaded newest first by lastUpdateTime, so index 9 onward holds the oldest entries.
        List<PickSearchHistory> all = DaoHelper.getInstance().getDaoSession().pickSearchHistoryDao.queryBuilder()
                .orderDesc(PickSearchHistoryDao.Properties.LastUpdateTime).list();
        // A duplicate keyword is refreshed in place by isDuplicate instead of inserted again.
        if (!isDuplicate(keyword, all)) {
            PickSearchHistory history = new PickSearchHistory();
            history.keyword = keyword;
            // Timestamps are stored in whole seconds, so two saves in the same second tie in the
            // ordering.
            history.lastUpdateTime = System.currentTimeMillis() / 1000;
            DaoHelper.getInstance().getDaoSession().pickSearchHistoryDao.insert(history);
        }
        // With 12 stored records and a new keyword, all still holds the 12 loaded before the
        // insert. Indexes 9 to 11 are deleted, leaving 9 old records plus the new one, which makes
        // 10.
        if (all.size() >= 10) {
            for (int i = 9; i < all.size(); i++) {
                // A just-refreshed duplicate is now the newest record and is kept.
                if (!keyword.equals(all.get(i).keyword)) {
                    DaoHelper.getInstance().getDaoSession().pickSearchHistoryDao.delete(all.get(i));
                }
            }
        }
    }

    /**
     * Updates and saves only the first matching record. A true result means the database was
     * already written.
     */
    private boolean isDuplicate(String keyword, List<PickSearchHistory> all) {//重复的话把时间调整到当前
        for (PickSearchHistory history : all) {
            if (keyword.equals(history.keyword)) {
                history.lastUpdateTime = System.currentTimeMillis() / 1000;
                DaoHelper.getInstance().getDaoSession().pickSearchHistoryDao.update(history);
                return true;
            }
        }
        return false;
    }

    @Override
    public List<PickSearchHistory> getSearchHistory() {
        // Returns at most the ten newest records by update time. Older rows are only removed when
        // addHistory next runs.
        return DaoHelper.getInstance().getDaoSession().pickSearchHistoryDao.queryBuilder()
                .orderDesc(PickSearchHistoryDao.Properties.LastUpdateTime).limit(10).list();
    }

    @Override
    public void setKeyword(String keyword) {
        // Stored as given, without trimming; loadData does the empty check later.
        this.keyword = keyword;
    }
}
