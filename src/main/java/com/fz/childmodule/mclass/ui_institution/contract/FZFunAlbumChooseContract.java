package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.NatureItem;
import com.fz.childmodule.mclass.data.bean.SearchCate;
import com.fz.childmodule.mclass.data.bean.VideoFilterResult;
import com.fz.childmodule.mclass.data.impl.VideoFilterSubInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZFunAlbumChooseContract: the pieces FZFunAlbumChooseContract.Presenter, FZFunAlbumChooseContract.View gathered as its nested types.
 */
public interface FZFunAlbumChooseContract {

    /**
     * Presenter for choosing an album; each setter narrows the search filter before refresh or
     * loadMore.
     */
    interface Presenter extends FZIBasePresenter {
        List<VideoFilterResult> getDataList();

        List<NatureItem> getNatureItems();

        SearchCate getSearchCate();

        String getSearchKey();

        List<VideoFilterSubInfo> getSubInfoList();

        void loadMore();

        void refresh();

        /**
         * Clears the chosen filters.
         */
        void reset();

        void setArea(String area);

        void setSearchKey(String searchKey);

        void setSort(String sort);

        void setType(String type);

        void setYear(String year);
    }

    /**
     * The hasMore flag tells the list whether to offer loading another page.
     */
    interface View extends FZIBaseView<FZFunAlbumChooseContract.Presenter> {
        void showList(boolean hasMore);

        void showLoading();

        void showToast(String message);

        void showEmptyView(String msg);

        void showError(String msg);

        void onAddSuccess();
    }
}
