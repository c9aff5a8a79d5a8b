/*
 * Presenter calls for choosing a video: filter setters, refresh and loadMore, getters for results
 * and filter data, and isActive and isLoading queries.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.NatureItem;
import com.fz.childmodule.mclass.data.bean.SearchCate;
import com.fz.childmodule.mclass.data.bean.VideoFilterResult;
import com.fz.childmodule.mclass.data.impl.VideoFilterSubInfo;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZInsChooseVideoContract$Presenter extends FZIBasePresenter {
    List<VideoFilterResult> getDataList();

    List<NatureItem> getNatureItems();

    SearchCate getSearchCate();

    String getSearchKey();

    List<VideoFilterSubInfo> getSubInfoList();

    boolean isActive();

    boolean isLoading();

    /**
     * Shares its filter setters and getters with FZFunAlbumChooseContract$Presenter but has no
     * reset.
     */
    void loadMore();

    void refresh();

    void setArea(String area);

    void setSearchKey(String searchKey);

    void setSort(String sort);

    void setType(String type);

    void setYear(String year);
}
