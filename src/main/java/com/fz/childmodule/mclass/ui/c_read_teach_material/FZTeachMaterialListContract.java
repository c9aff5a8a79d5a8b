/*
 * Contract between the textbook list fragment and its presenter. On top of the shared list
 * contract, the view refreshes single rows and reports download and unzip outcomes, and the
 * presenter starts a download for a row position.
 */
package com.fz.childmodule.mclass.ui.c_read_teach_material;

import androidx.recyclerview.widget.RecyclerView;
import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Description：教材列表Contract
 */

public interface FZTeachMaterialListContract {

    interface View extends FZListDataContract.View<Presenter> {
        void refreshItem(final int position);
        void showDownloadSuccess();
        void showDownloadError();
        void showUnzipError();

        void initView();

        RecyclerView.LayoutManager createLayoutManager();
    }

    interface Presenter extends FZListDataContract.Presenter<FZMyCollation> {
        void downloadItem(boolean isFirst,int position);
    }
}
