/*
 * Abstract presenter for a paged list that holds the view and model and collects loaded items in
 * dataList. subscribe shows loading and calls refresh, which sets offset back to 0. loadMore moves
 * offset forward by pageSize. Both then call the subclass's loadData. A page handed to
 * onDataLoaded replaces the list when offset is 0 and is appended otherwise. The view is then told
 * to show the empty state or the list, with a flag saying whether more may follow.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class FZListDataPresenter<V extends FZListDataContract.View, M, D> extends FZBasePresenter implements FZListDataContract.Presenter<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int offset;
    public boolean hasMore;

    public List<D> dataList = new ArrayList<>();//展示对象

    public int pageSize = 10;
    public int startPage = 0;
    public V view;
    public M model;

    /**
     * Null view or model is rejected by checkNotNull. The presenter then registers itself on the
     * view so the view can call refresh and loadMore back.
     */
    public FZListDataPresenter(V view, M model) {
        this.view = FZUtils.checkNotNull(view);
        this.model = FZUtils.checkNotNull(model);
        this.view.setPresenter(this);
    }

    public void onDataLoaded(List<D> dataList) {
        if (PatchProxy.proxy(new Object[]{dataList}, this, changeQuickRedirect, false, 4476, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        // Offset 0 means a refresh, so the old items are dropped and the page replaces them
        // instead of being appended.
        boolean firstPage = offset == 0;
        if (firstPage) {
            this.dataList.clear();
        }

        // An empty or null page shows the empty state only if nothing was kept from earlier pages.
        // Otherwise showList(false) ends paging. For example, offset 10 returning nothing while 10
        // items are kept calls showList(false).
        if (dataList == null || dataList.isEmpty()) {
            if (this.dataList.isEmpty()) {
                view.showEmpty();
            } else {
                view.showList(false);
            }
        } else {
            // Any non-empty page reports more available, even if it holds fewer than pageSize
            // items.
            this.dataList.addAll(dataList);
            view.showList(true);
        }
    }

    @Override
    public List<D> getDataList() {
        return dataList;
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4473, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        offset = 0;
        loadData();
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With pageSize 10, successive calls request offsets 10, 20, 30; refresh sets it back to
        // 0.
        offset += pageSize;
        loadData();
    }

    public abstract void loadData();

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4472, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // The loading state is shown before the first refresh, so the view has something to
        // display until a page arrives.
        view.showLoading();
        refresh();
    }

}
