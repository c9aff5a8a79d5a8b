/*
 * Loads the task list one page at a time and splits each page into ongoing tasks, whose end time
 * has not passed yet, and history tasks. It appends both groups, with header entries, to listData,
 * which the view reads through getListData. The loading flag stops overlapping requests, and
 * offset tracks where the next page starts. refresh cancels any request in flight and starts again
 * from offset 0. headerPending makes sure the history header is added only once per refresh, even
 * across several pages.
 */
package com.fz.childmodule.mclass.ui.taskhistory;

import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TaskHistoryPresenter extends FZBasePresenter implements TaskHistoryConstract.Presenter {

    /**
     * Set when a request starts and cleared on success, on the empty result, on failure, and when
     * refresh disposes the request.
     */
    public boolean loading;
    public TaskHistoryConstract.View view;
        /* State */
    public int offset = 0;
    public int pageSize = 10;
    public boolean hasMore = true;

    /* Data */
    public boolean headerPending = true;
    private Disposable mRequest;
    public List<FZTask> listData = new ArrayList<>();
    public List<FZTask> ongoingTasks = new ArrayList<>(); // 进行中
    public List<FZTask> historyTasks = new ArrayList<>(); // 历史

    public TaskHistoryPresenter(TaskHistoryConstract.View view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        // loadData returns early while loading is set, so without disposing the old request here a
        // refresh during a load would be ignored.
        if (loading && mRequest != null) {
            mRequest.dispose();
            loading = false;
        }
        offset = 0;
        loadData();
    }

    @Override
    public void loadData() {
        if (loading) return;
        loading = true;
        // Keeps the offset this request was made with, so the callback can tell whether it is
        // handling the first page.
        final int requestOffset = offset;
        Disposable s = FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getNewTaskList(2, requestOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZTask>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZTask>> data) {
                        super.onSuccess(data);
                        // Current time in seconds, compared directly with getEndTime.
                        long now = System.currentTimeMillis() / 1000;
                        List<FZTask> dat = data.data;
                        if (requestOffset == 0 && Utils.isEmpty(dat)) {
                            // 查询第一页的时候，返回数据为空，则认为是空数据
                            loading = false;
                            view.showEmpty();
                            return;
                        }
                        // These lists hold only the current page; listData keeps everything
                        // accumulated so far.
                        ongoingTasks.clear();
                        historyTasks.clear();

                        // 当本地数据刷新的时候构造头部
                        if (requestOffset == 0) {
                            headerPending = true;
                            listData.clear();
                            // On the first page the ongoing group starts with a header entry.
                            ongoingTasks.add(new FZTask("进行中"));
                        }

                        for (int i = 0; i < dat.size(); i++) {
                            // The comparison is strict, so a task ending exactly now counts as
                            // ongoing.
                            if (dat.get(i).getEndTime() < now) {
                                if (headerPending) {
                                    headerPending = false;
                                    historyTasks.add(new FZTask("历史活动"));
                                }
                                historyTasks.add(dat.get(i));
                            } else {
                                ongoingTasks.add(dat.get(i));
                            }
                        }

                        // 添加头部
                        if (ongoingTasks != null && ongoingTasks.size() > (requestOffset == 0 ? 1 : 0)) {
                            listData.addAll(ongoingTasks);
                        }
                        if (historyTasks != null && historyTasks.size() > 0) {
                            listData.addAll(historyTasks);
                        }

                        // 更新缓存
                        offset = requestOffset + dat.size();
                        // Only an empty later page sets hasMore to false; a short page still
                        // leaves it true.
                        hasMore = dat.size() != 0;
                        loading = false;
                        view.showList(hasMore);
                    }

                    @Override
                    public void onFail(String error) {
                        // offset is not changed, so retrying with loadData asks for the same page
                        // again.
                        loading = false;
                        view.showError();
                    }
                }
        );
        mSubscriptions.add(s);
        // Also added to the base presenter's subscriptions; mRequest keeps only the latest
        // request, for refresh to cancel.
        mRequest = s;
    }

    @Override
    public List<FZTask> getListData() {
        return listData;
    }
}
