/*
 * Searches albums and courses by keyword for a video picker and keeps a local keyword history.
 * loadData passes the keyword through Utils.removeSpaces, records it in the history table and
 * requests a page through the model. It then turns each result wrapper into an album or a course
 * and hands the list to the inherited handleData. After each save the table keeps only the 10 most
 * recently used keywords, with lastUpdateTime stored in seconds, and getHistoryList reads them
 * back newest first.
 */
package com.fz.childmodule.match.ui.presenter;

import android.text.TextUtils;

import com.fz.childmodule.match.PickSearchHistoryDao;
import com.fz.childmodule.match.data.javabean.FZSearchOldResultWrapper;
import com.fz.childmodule.match.data.javabean.FZSearchResultCourse;
import com.fz.childmodule.match.database.DaoHelper;
import com.fz.childmodule.match.database.PickSearchHistory;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZPickSearchCourseContract;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FZPickSearchCoursePresenter extends FZListDataPresenter<FZPickSearchCourseContract.IView, MatchNetApi, FZICourseVideo> implements FZPickSearchCourseContract.IPresenter {
    public final int type;
    public String keyword;

    public FZPickSearchCoursePresenter(FZPickSearchCourseContract.IView view, MatchNetApi model, int type) {
        super(view, model);
        this.type = type;
    }

    @Override
    public void loadData() {
        // A keyword that is empty after removing spaces shows a toast and returns early, so no
        // request is sent and nothing is saved to history.
        String keyword = Utils.removeSpaces(this.keyword);
        if (TextUtils.isEmpty(keyword)) {
            FZToast.showShortToast(view.getContext(), "搜索关键字不能为空");
            return;
        }
        //保存搜索记录到数据库
        saveSearchKeyword(keyword);
        // pageOffset and pageSize come from the base list presenter and are used here unchanged.
        Observable<FZResponse<List<FZSearchOldResultWrapper>>> observable = model.searchCourse(keyword, pageOffset, pageSize);
        FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZSearchOldResultWrapper>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZSearchOldResultWrapper>> response) {
                super.onSuccess(response);
                FZUtils.hideSoftInput(view.getFocusView());
                // An empty data list goes to onError with the server's message instead of going to
                // handleData.
                if (Utils.isEmpty(response.data)) {
                    FZPickSearchCoursePresenter.this.onError(response.msg);
                    //吐丝提示
                    //第一次加载数据（首页）不需要吐丝提示
                    if (!isFirstLoad) {
                        FZToast.showShortToast(view.getContext(), response.msg);
                    }
                } else {
                    List<FZICourseVideo> dataList = new ArrayList<>();
                    List<FZSearchOldResultWrapper> data = response.data;
                    if (!Utils.isEmpty(data)) {
                        for (FZSearchOldResultWrapper result : data) {
                            // Only the album and course wrapper types are kept; a wrapper of any
                            // other type is skipped and adds nothing.
                            if ("album".equals(result.type)) {
                                dataList.add(result.album);
                            } else if ("course".equals(result.type)) {
                                FZSearchResultCourse course = result.course;
                                //查看当前视频是否已在视频选择列表(FZPickVideoHelper单例)中，是则选中
                                for (int i = 0; i < FZPickVideoHelper.getInstance().videos.size(); i++) {
                                    if (FZPickVideoHelper.getInstance().containsVideo(course)) {
                                        course.setIsSelected(true);
                                        break;
                                    }
                                }

                                dataList.add(course);
                            }
                        }
                    }
                    handleData(dataList);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                // Any thrown error is reported with a fixed not-found message instead of the
                // error's own text.
                FZPickSearchCoursePresenter.this.onError("没有您要搜索的视频哦~");
            }
        });
    }

    private void saveSearchKeyword(String keyword) {
        // Every history row is loaded to look for the keyword. A match only has its timestamp
        // refreshed, so the same keyword is never inserted twice.
        List<PickSearchHistory> list = DaoHelper.getInstance().getDaoSession().pickSearchHistoryDao.loadAll();
        boolean isExisted = false;
        for (PickSearchHistory bean : list) {
            if (keyword.equals(bean.keyword)) {
                //搜索关键字已经存在于数据库中
                bean.lastUpdateTime = System.currentTimeMillis() / 1000;
                DaoHelper.getInstance().getDaoSession().pickSearchHistoryDao.update(bean);
                isExisted = true;
                break;
            }
        }
        if (!isExisted) {
            PickSearchHistory bean = new PickSearchHistory();
            bean.keyword = keyword;
            bean.lastUpdateTime = System.currentTimeMillis() / 1000;
            DaoHelper.getInstance().getDaoSession().pickSearchHistoryDao.insert(bean);
        }
        //限制搜索记录条数
        list = DaoHelper.getInstance().getDaoSession().pickSearchHistoryDao.queryBuilder().orderDesc(PickSearchHistoryDao.Properties.LastUpdateTime).list();
        if (list.size() >= 10) {
            for (int i = 10; i < list.size(); i++) {
                DaoHelper.getInstance().getDaoSession().pickSearchHistoryDao.delete(list.get(i));
            }
        }
    }

    @Override
    public void clearHistory() {
        //清除历史搜索记录
        DaoHelper.getInstance().getDaoSession().pickSearchHistoryDao.deleteAll();
        // The toast is shown right after deleteAll, with no check on its result.
        FZToast.showShortToast(view.getContext(), "清除成功");
    }

    /**
     * Nothing loads here; a search starts only when loadData is called after a keyword is set.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public boolean isLoading() {
        // The loading state is the inherited isRefreshing flag.
        return isRefreshing;
    }

    @Override
    public int getType() {
        return type;
    }

    /** The picker's max size comes in as type, as in FZPickVideoEntryPresenter. */
    @Override
    public int getMaxSize() {
        return type;
    }

    @Override
    public List<PickSearchHistory> getSearchHistory() {
        // Uses the same query as getHistoryList, so it returns at most the 10 newest keywords.
        return getHistoryList();
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public void setKeyword(String keyword) {
        // This only stores the keyword; spaces are removed and the search runs on the next
        // loadData.
        this.keyword = keyword;
    }

    @Override
    public List<PickSearchHistory> getHistoryList() {
        //从数据库中获取最新的10条历史搜索记录
        return DaoHelper.getInstance().getDaoSession().pickSearchHistoryDao.queryBuilder().orderDesc(PickSearchHistoryDao.Properties.LastUpdateTime).limit(10).list();
    }
}
