/*
 * Keeps the paging state and the shared data list for a list screen. Subclasses supply loadData,
 * which reads offset and pageSize.
 */
package com.fz.lib.base.mvp;

import androidx.annotation.NonNull;

import com.fz.childmodule.vip.ui.pacakgeList.PackageListContact;

import java.util.ArrayList;
import java.util.List;

public abstract class ListDataPresenter<V extends PackageListContact.View, D> implements ListDataContract.Presenter<D> {
    public int pageSize = 10;
    public int offset;
    public List<D> dataList = new ArrayList<>();
    public V mView;

    public ListDataPresenter(@NonNull V view) {
        mView = view;
        // The presenter registers itself with its view. The cast requires the concrete subclass to
        // implement PackageListContact.Presenter.
        view.setPresenter((PackageListContact.Presenter) this);
    }

    public abstract void loadData();

    @Override
    public List<D> getDataList() {
        return dataList;
    }

    @Override
    public void loadMore() {
        // Offset counts items, not pages. With pageSize 10, refresh sets it to 0, and later
        // loadMore calls move it to 10, then 20.
        offset += pageSize;
        loadData();
    }

    @Override
    public void refresh() {
        offset = 0;
        loadData();
    }

    @Override
    public void subscribe() {
        // The loading indicator is shown only on the first subscribe, not on later refreshes.
        mView.showLoading();
        refresh();
    }
}
