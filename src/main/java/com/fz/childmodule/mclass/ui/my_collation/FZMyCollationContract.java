/*
 * Defines the two sides of the collection screen. The presenter adds edit mode, deletion of
 * selected books and download actions to the generic list presenter. The view gets callbacks for
 * finished deletion, per-row updates, the network check and download or unzip results.
 */
package com.fz.childmodule.mclass.ui.my_collation;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import androidx.recyclerview.widget.RecyclerView;
import com.fz.lib.childbase.FZListDataContract;

public interface FZMyCollationContract {
    interface Presenter extends FZListDataContract.Presenter<FZMyCollation> {

        void setEditMode(boolean isEditMode);

        void deleteSelected();

        void downloadBook(FZMyCollation book);

        void skipDownload();

        void downloadAll();
    }

    interface View extends FZListDataContract.View<Presenter> {
        void onDeleteFinished();

        void onItemChanged(int pos);

        void onNetworkState(boolean hasUndownloadedBook, boolean isJustAllBook);

        void onDownloadSuccess();

        void onDownloadFailed();

        void onUnzipFailed();

        void onDataChanged();

        RecyclerView.LayoutManager createLayoutManager();
    }
}
