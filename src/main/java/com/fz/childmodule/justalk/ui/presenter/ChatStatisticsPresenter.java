/*
 * Builds the chat statistics screen as one mixed list: a UserChatTimeInfo summary, up to three
 * UserChatPackage entries, then pages of CallHistoryItem records. loadData fetches the three
 * sources together and rebuilds the list from offset 0; loadMore appends further call history
 * pages of pageSize items. The loadingMore flag keeps both from overlapping, hasMore decides
 * whether loadMore may run, and loadedMonths attaches each month label to the first call of that
 * month across all pages. unsubscribe drops the view so late results update nothing.
 */
package com.fz.childmodule.justalk.ui.presenter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fz.childmodule.justalk.data.javabean.CallHistoryItem;
import com.fz.childmodule.justalk.data.javabean.UserChatPackage;
import com.fz.childmodule.justalk.data.javabean.UserChatTimeInfo;
import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.fz.childmodule.justalk.ui.contract.IChatStatisticsContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatStatisticsPresenter extends FZBasePresenter implements IChatStatisticsContract.IPresenter {
    /**
     * Holds objects of several types in display order; the view tells them apart by type.
     */
    private List<Object> statisticsList;
    private IChatStatisticsContract.IView view;
    private JustalkNetApi netApi;
    /**
     * Offset of the next call history page; set to pageSize after a refresh and advanced by
     * pageSize per appended page.
     */
    private int currentOffset = 0;
    private final int pageSize = 10;
    /**
     * True only when the last refresh returned a full page; cleared when a further page comes back
     * empty.
     */
    private boolean hasMore = false;
    /**
     * Guards both loadData and loadMore, so a refresh and a page load never run at the same time.
     */
    private boolean loadingMore = false;
    /**
     * Month labels already shown, in the same format as monthString.
     */
    private List<String> loadedMonths;

    public ChatStatisticsPresenter(IChatStatisticsContract.IView view) {
        loadedMonths = new ArrayList<>();
        statisticsList = new ArrayList<>();
        this.view = view;
        this.view.setPresenter(this);
        netApi = new JustalkNetApi();
    }

    @Override
    public void loadData() {
        // A refresh requested while another load is running is dropped, not queued.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        Observable<FZResponse<UserChatTimeInfo>> userChatTimeObservable = netApi.fetchUserChatTime();
        Observable<FZResponse<List<UserChatPackage>>> userChatPackagesObservable =
                netApi.fetchDefaultUserChatPackages();
        // History always restarts at offset 0 on refresh.
        Observable<FZResponse<List<CallHistoryItem>>> callHistoryObservable =
                netApi.fetchCallHistory(0, pageSize);

        Observable<List<Object>> statisticsObservable =
                Observable.zip(userChatTimeObservable, userChatPackagesObservable,
                        callHistoryObservable,
                        new Function3<FZResponse<UserChatTimeInfo>,
                                FZResponse<List<UserChatPackage>>,
                                FZResponse<List<CallHistoryItem>>,
                                List<Object>>() {

                            @Override
                            public List<Object> apply(FZResponse<UserChatTimeInfo> userChatTimeInfo,
                                                      FZResponse<List<UserChatPackage>> userChatPackagesResp,
                                                      FZResponse<List<CallHistoryItem>> callHistoryResp) throws Exception {
                                // Any response without status 1 discards all three, and the view
                                // then gets showError.
                                if (userChatTimeInfo.status == 1
                                        && userChatPackagesResp.status == 1
                                        && callHistoryResp.status == 1) {
                                    List<Object> list = new ArrayList<>();
                                    // The time summary is always the first element.
                                    list.add(userChatTimeInfo.data);

                                    if (!Utils.isEmpty(userChatPackagesResp.data)){
                                        // 只有第一个显示顶部
                                        UserChatPackage chatPackage = userChatPackagesResp.data.get(0);
                                        chatPackage.showTop = true;
                                        // With five packages the first gets showMore and only
                                        // packages 0 to 2 are listed; with two, both are listed
                                        // and showMore stays false.
                                        chatPackage.showMore = userChatPackagesResp.data.size() > 2;
                                        userChatPackagesResp.data.set(0, chatPackage);

                                        // 最多显示3条
                                        if(userChatPackagesResp.data.size() > 3) {
                                            list.addAll(userChatPackagesResp.data.subList(0, 3));
                                        } else {
                                            list.addAll(userChatPackagesResp.data);
                                        }
                                    }
                                    if (!Utils.isEmpty(callHistoryResp.data)) {
                                        // 重置月份缓存
                                        loadedMonths.clear();

                                        //只有第一个显示顶部
                                        CallHistoryItem item = callHistoryResp.data.get(0);
                                        item.showTop = true;
                                        callHistoryResp.data.set(0, item);

                                        int i = 0;
                                        for (CallHistoryItem callHistoryItem :
                                                callHistoryResp.data) {
                                            // create_time is in seconds, so it is multiplied by
                                            // 1000 for milliseconds before being formatted as a
                                            // year-month label.
                                            String monthStr = FZUtils.formatDateWithPattern(callHistoryItem.create_time * 1000L,
                                                    "yyyy年MM月");
                                            // Only the first item of each month gets monthString;
                                            // for calls in March, March and February, items 0 and
                                            // 2 are labelled.
                                            if(!isMonthLoaded(monthStr)) {
                                                loadedMonths.add(monthStr);
                                                callHistoryItem.monthString = monthStr;
                                            }
                                            callHistoryResp.data.set(i, callHistoryItem);
                                            i++;
                                        }

                                        list.addAll(callHistoryResp.data);
                                    }
                                    // A full page of 10 means more may exist; 7 items or none
                                    // means loadMore will not run.
                                    hasMore = !Utils.isEmpty(callHistoryResp.data) && callHistoryResp.data.size() == pageSize;
                                    return list;
                                }
                                return null;
                            }
                        });
        // Runs the requests on the io scheduler and delivers results on the main thread.
        statisticsObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Object>>() {
                    // The Disposable is not stored, so unsubscribe does not cancel this request;
                    // the view null checks below handle results that arrive afterwards.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Object> list) {
                        if (view != null) {
                            if (list == null) {
                                view.showError();
                            } else {
                                // The first page covered offsets 0 to 9, so loadMore continues at
                                // 10.
                                currentOffset = pageSize;
                                // Replaces content in place, keeping the list instance
                                // getStatisticsList returned.
                                statisticsList.clear();
                                statisticsList.addAll(list);
                                view.refreshData();
                            }
                        }
                        // Resets loadingMore as soon as the result is handled.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError();
                        }
                        // A failure also frees loadingMore so a later refresh can run.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        loadingMore = false;
                    }
                });
    }

    private boolean isMonthLoaded(String month) {
        // TextUtils.isEmpty treats null and an empty string alike, so either counts as not loaded.
        if (TextUtils.isEmpty(month)) {
            return false;
        }

        // Linear scan; loadedMonths holds one entry per distinct month seen.
        for (String monthStr :
                loadedMonths) {
            if (monthStr.equals(month)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void loadMore() {
        // Needs a prior full page and no running load.
        if(!hasMore || loadingMore) {
            return;
        }
        loadingMore = true;
        FZNetBaseSubscription.subscribe(netApi.fetchCallHistory(currentOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<CallHistoryItem>>>() {
            @Override
            public void onSuccess(FZResponse<List<CallHistoryItem>> response) {
                super.onSuccess(response);
                loadingMore = false;
                // An empty page ends paging and leaves currentOffset where it was.
                if (Utils.isEmpty(response.data)) {
                    hasMore = false;
                    return;
                }

                int i = 0;
                // loadedMonths still holds months from earlier pages, so a month that started on
                // the previous page gets no second label.
                for (CallHistoryItem callHistoryItem : response.data) {
                    String monthStr = FZUtils.formatDateWithPattern(callHistoryItem.create_time * 1000L,
                            "yyyy年MM月");
                    if(!isMonthLoaded(monthStr)) {
                        loadedMonths.add(monthStr);
                        callHistoryItem.monthString = monthStr;
                    }
                    response.data.set(i, callHistoryItem);
                    i++;
                }

                // Advances by pageSize, not by item count, e.g. from 10 to 20. hasMore is not
                // changed here, so after a short page the next loadMore still runs and its empty
                // response ends paging.
                currentOffset += pageSize;
                statisticsList.addAll(response.data);
                if (view != null) {
                    view.refreshData();
                }
            }

            @Override
            public void onFail(@Nullable String msg) {
                super.onFail(msg);
                // hasMore stays as it was, so loadMore can retry the same offset.
                loadingMore = false;
            }
        });
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Late callbacks check for a null view and then skip all view calls.
        view = null;
    }

    @Override
    public List<Object> getStatisticsList() {
        // Returns the live list, which loadData and loadMore change in place.
        return statisticsList;
    }
}
