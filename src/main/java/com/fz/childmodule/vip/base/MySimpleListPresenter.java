/*
 * Keeps a paged list for a list view. refresh and loadMore ask the subclass's requestData for a
 * page, and the subclass reports back through onDataLoaded or showLoadError, which update the
 * paging state and tell the view control what to show. offset, isRefresh, hasMoreData and
 * isLoading are shared by these calls. unsubscribe drops the view control so that late results are
 * ignored.
 */
package com.fz.childmodule.vip.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.net.VipNetApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 简单列表分页数据 Presenter
 */
public abstract class MySimpleListPresenter<D> implements ISimpleListPresenter<D> {

    public ISimpleListViewControl viewControl;

    public VipNetApi netApi;

    /** 当前加载数据数据的偏移 */
    public int offset = 0;
    /** 页大小 */
    public int pageSize = 10;
    /** 是否为刷新 */
    public boolean isRefresh = true;
    /** 是否有更多数据 */
    public boolean hasMoreData = true;
    /** 是否正在加载数据 */
    public boolean isLoading = false;
    /** 数据列表 */
    public List<D> listData;

    public MySimpleListPresenter(ISimpleListViewControl viewControl) {
        listData = new ArrayList<>();
        this.viewControl = viewControl;

        netApi = new VipNetApi();
    }

    @Override
    public void subscribe() {
        refresh();
    }

    @Override
    public void unsubscribe() {
        viewControl = null;
    }

    /** 刷新 */
    @Override
    public void refresh() {
        isRefresh = true;
        hasMoreData = true;
        isLoading = true;
        requestData(0, pageSize);
    }

    /** 加载更多 */
    @Override
    public void loadMore() {
        // isRefresh is cleared even when the request below is skipped. A load is skipped while
        // another is in flight, or after an empty page has ended the list.
        isRefresh = false;
        if (hasMoreData && !isLoading) {
            isLoading = true;
            requestData(offset, pageSize);
        }
    }

    @Override
    public boolean hasMore() {
        return hasMoreData;
    }

    @Override
    public List<D> getListData() {
        return listData;
    }

    /** 请求数据 */
    public abstract void requestData(int offset, int pageSize);

    /**
     * 数据加载完毕。有效返回数据后子类需要调用此方法，内部将触发 viewControl 界面刷新
     * @param dataList 当前加载到的数据
     */
    public void onDataLoaded(List<? extends D> dataList) {
        // Cleared before the view check, so a result that arrives after unsubscribe still lets
        // later loads through.
        isLoading = false;
        if (viewControl == null) {
            return;
        }

        if (isListEmpty(dataList) && isListEmpty(listData)) {
            viewControl.showEmpty();
        } else if (isListEmpty(dataList)) {
            hasMoreData = false;
            viewControl.notifyDataChanged();
        } else {
            // Example: a refresh that returns 10 items resets offset to 0, then sets it to 10 and
            // replaces the list; a following loadMore that returns 4 items makes offset 14 and
            // appends them.
            if (isRefresh) {
                offset = 0;
            }
            offset = offset + dataList.size();
            if (isRefresh) {
                listData.clear();
                listData.addAll(dataList);
            } else {
                listData.addAll(dataList);
            }
            viewControl.notifyDataChanged();
        }
    }

    /**
     * 数据加载出错，子类需要调用此方法，内部将触发 viewControl 界面显示错误信息
     */
    public void showLoadError() {
        isLoading = false;
        if (viewControl == null) {
            return;
        }

        // The error text depends on whether the device has a usable network, as reported by
        // isNetworkAvailable.
        boolean available = isNetworkAvailable(getContext());

        if (available) {
            viewControl.showError(getContext().getResources().getString(R.string.module_viparea_request_error));
        } else {
            viewControl.showError(getContext().getResources().getString(R.string.module_viparea_network_error));
        }
    }

    public final boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /** 判断网络是否可用 */
    private boolean isNetworkAvailable(Context context) {
        final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            final NetworkInfo info = connectivity.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        }
        return false;
    }
}
