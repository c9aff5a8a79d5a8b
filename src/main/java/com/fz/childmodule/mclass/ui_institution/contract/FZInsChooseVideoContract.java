package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.NatureItem;
import com.fz.childmodule.mclass.data.bean.SearchCate;
import com.fz.childmodule.mclass.data.bean.VideoFilterResult;
import com.fz.childmodule.mclass.data.impl.VideoFilterSubInfo;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZInsChooseVideoContract: the pieces FZInsChooseVideoContract.Presenter, FZInsChooseVideoContract.View gathered as its nested types.
 */
public interface FZInsChooseVideoContract {

    /**
     * Video search presenter; isActive and isLoading let the view avoid requests while one is running.
     */
    interface Presenter extends FZIBasePresenter {
        List<VideoFilterResult> getDataList();

        List<NatureItem> getNatureItems();

        SearchCate getSearchCate();

        String getSearchKey();

        List<VideoFilterSubInfo> getSubInfoList();

        boolean isActive();

        boolean isLoading();

        void loadMore();

        void refresh();

        void setArea(String area);

        void setSearchKey(String searchKey);

        void setSort(String sort);

        void setType(String type);

        void setYear(String year);
    }

    /**
     * The hasMore flag tells the video list whether another page can be loaded.
     */
    interface View extends FZIBaseView<FZInsChooseVideoContract.Presenter> {
        void showList(boolean hasMore);

        void showToast(String message);

        void showEmpty(String msg);
    }
}
