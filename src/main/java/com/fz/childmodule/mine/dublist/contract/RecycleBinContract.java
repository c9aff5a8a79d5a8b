package com.fz.childmodule.mine.dublist.contract;

import com.fz.lib.childbase.FZListDataContract;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Contract of the recycle bins (deleted dubbing works and picture books): restore or delete for
 * good the selected items, or empty the bin.
 */
public interface RecycleBinContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter<D> extends FZListDataContract.Presenter<D> {
        CompositeDisposable getDisposables();

        void setEditMode(boolean isEdit);

        List<String> getSelectedIds();

        boolean isAllSelected();

        void restoreItem(int position);

        void restoreItems(List<String> ids);

        void deleteItems(List<String> ids);

        void emptyRecycleBin();
    }
}
