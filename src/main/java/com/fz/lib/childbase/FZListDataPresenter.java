/*
 * Keeps a paged list for a list view. subscribe shows loading and refreshes. refresh resets
 * pageOffset to 0 and loadMore advances it by pageSize; both then call the subclass's loadData,
 * which fetches the page at pageOffset. Results come back through onResponse or handleData, which
 * clear the list on the first page, append new items and switch the view between the list, the
 * empty state and the end of the data. onError rolls the offset back so the same page can be
 * requested again. The constructor sets each m-prefixed field to the same object as its plain
 * twin, and dataList and mDataList start as one list.
 */
package com.fz.lib.childbase;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * explanation : 数据列表Presenter基类
 */
public abstract class FZListDataPresenter<V extends FZListDataContract.View, M, D> extends FZBasePresenter implements FZListDataContract.Presenter<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Also the step loadMore adds to pageOffset, so pageOffset counts items rather than pages: two
     * loadMore calls after a refresh give 20.
     */
    public int pageSize = 10;          //每页数据量

    public V view;
    public M model;
    /**
     * Stays true until a response arrives, and onError uses it to choose between the full error
     * view and keeping the list.
     */
    public boolean isFirstLoad = true;
    public @NonNull
    List<D> dataList = new ArrayList<>();
    /**
     * Set by refresh and cleared by a response; onError reads it to know which offset to restore.
     */
    public boolean isRefreshing = false;
    public int pageOffset;            //页偏移
    /**
     * Saved by refresh so a failed refresh can put the offset back where it was.
     */
    private int offsetBeforeRefresh;  //刷新前的页偏移
    /**
     * Reset to true by refresh; handleData sets it false only when a later page comes back empty
     * while items are already shown.
     */
    public boolean hasMore = true;      //为true代表还有更多内容需要加载
    // The same view, model and list under the names that presenters of the m-prefixed style use.
    public V mView;
    public M mModel;
    public @NonNull
    List<D> mDataList = dataList;

    /**
     * The view must be non-null here, because the constructor registers this presenter on it at
     * once.
     */
    public FZListDataPresenter(V view, M model) {
        this.view = view;
        this.model = model;
        this.mView = view;
        this.mModel = model;

        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // When PatchProxy reports the call as handled, the method returns before its own body
        // runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // The loading state is shown before the first refresh, so it stays up until handleData or
        // onError replaces it.
        view.showLoading();
        refresh();
    }

    /**
     * @return 是否为首页数据
     */
    public boolean isFirstPage() {
        return pageOffset == 0;
    }

    @Override
    public @NonNull
    List<D> getDataList() {
        return dataList;
    }

    /**
     * 刷新数据
     */
    @CallSuper
    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Saved before the offset is zeroed; onError restores it if the refresh fails.
        offsetBeforeRefresh = pageOffset;
        pageOffset = 0;
        hasMore = true;
        isRefreshing = true;
        loadData();
    }

    @CallSuper
    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The offset moves before loadData so loadData reads the new page, for example from 0 to
        // 10 with the default pageSize.
        pageOffset += pageSize;
        loadData();
    }

    /**
     * Must fetch pageSize items starting at pageOffset and report back through onResponse or
     * handleData on success, or onError on failure.
     */
    protected abstract void loadData();

    public void onResponse(FZResponse<List<D>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 27338, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // These flags are cleared here and again in handleData, so callers that go straight to
        // handleData get the same state.
        isFirstLoad = false;
        isRefreshing = false;
        handleData(response.data);
    }

    public void handleData(@Nullable List<D> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27339, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no view nothing changes, not even the flags, and the data is dropped.
        if (view == null) {
            return;
        }
        isFirstLoad = false;
        isRefreshing = false;

        // A first-page result replaces the list instead of adding to it, which is how refresh
        // discards old items.
        if (isFirstPage()) {
            dataList.clear();
        }

        // An empty or null page on an empty list shows the empty state. Otherwise it marks the
        // end: for example, loadMore at offset 20 with 20 items shown sets hasMore false and calls
        // showList(false). A short but non-empty page leaves hasMore unchanged.
        if (data == null || data.isEmpty()) {
            if (dataList.isEmpty()) {
                view.showEmpty();
            } else {
                hasMore = false;
                view.showList(false);
            }
        } else {
            dataList.addAll(data);
            view.showList(true);
        }
    }

    public void onError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 27340, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        // Undo the advance made by loadMore, clamped at 0 so a failed first page does not go
        // negative. A failed refresh keeps the old list, so its offset comes back too.
        if (isRefreshing) {
            isRefreshing = false;
            pageOffset = offsetBeforeRefresh;
        } else {
            // For example, a loadMore that moved the offset from 10 to 20 and then failed brings
            // it back to 10.
            pageOffset -= pageSize;
            if (pageOffset < 0) {
                pageOffset = 0;
            }
        }

        // Before any response there is no list to fall back to, so the error view is shown; after
        // one, the existing list stays visible.
        if (isFirstLoad) {
            view.showError();
        } else {
            view.showList(true);
        }
    }
}
