/*
 * Base presenter for lists loaded page by page through an offset. subscribe shows loading and
 * calls refresh. refresh resets offset to 0, loadMore advances it by pageSize, and both then call
 * the subclass's loadData. dispatchData merges a fetched page according to the current offset. The
 * constructor passes view and model through FZUtils.checkNotNull and registers itself with
 * view.setPresenter.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class FZListDataPresenter<V extends FZListDataContract.View, M, D> extends FZBasePresenter implements FZListDataContract.Presenter<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public V view;//MVP中的 view层接口
    public M model;//MVP中的 model层接口
    /**
     * Accumulates rows across pages and is returned as the same object by getDataList.
     */
    public List<D> dataList = new ArrayList<>();
    public int pageSize = 10;
    public int offset = 0;//加载数据的偏移量

    public FZListDataPresenter(V view, M model) {
        this.view = FZUtils.checkNotNull(view);
        this.model = FZUtils.checkNotNull(model);
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        view.showLoading();
        refresh();
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.offset = 0;
        loadData();
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With the default pageSize of 10, successive calls give offsets 10, 20, 30.
        this.offset += this.pageSize;
        loadData();
    }

    public abstract void loadData();

    /**
     * Puts a loaded page into the list: the first page (offset 0) replaces the list, later pages
     * are appended. The view then shows the empty state, or the list with "more" while the page
     * was full.
     */
    public void dispatchData(List<D> data) {
        // Offset 0 means a refresh, so old rows are dropped even when the new page is null, which
        // leaves the list empty and shows the empty state.
        if (offset == 0) {
            dataList.clear();
        }
        if (data != null) {
            dataList.addAll(data);
        }
        if (dataList.isEmpty()) {
            view.showEmpty();
        } else {
            // With pageSize 10, a 10-item page shows the list with "more" enabled, while a 4-item
            // or null page shows it without.
            view.showList(data != null && data.size() >= pageSize);
        }
    }

    @Override
    public List<D> getDataList() {
        return this.dataList;
    }
}
