package com.fz.childmodule.square.ui.search.result.video;

import android.content.Context;

import com.fz.childmodule.square.ui.search.bean.SearchAd;
import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag;
import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;
import java.util.Map;

/**
 * Contract of the video search results: albums and courses found for a keyword, filtered by tags,
 * page by page, with an advert.
 */
public interface SearchResultVideoConstract {

    interface View extends IBaseView<Presenter> {
        Context getContext();

        void showLoading();

        void showEmpty();

        void showError();

        void showLoadMore();

        void showAlbumList(boolean isHasMore);

        void hideAlbumList();

        void showCourseList(boolean isHasMore);

        void showFilterTagList(List<FZCourseFilterTag> filterTagList);

        void showAd(SearchAd ad, String label);
    }

    interface Presenter extends IBasePresenter {
        List<VideoSearch.Album> getAlbumListData();

        List<VideoSearch.Course> getCourseListData();

        boolean hasMore();

        boolean isLoading();

        /** The next search starts from the first page. */
        void initStartIndex();

        void searchVideo(String keyword);

        void refresh();

        void loadMore();

        /** Loads the filter tags. */
        void requestCates();

        void setSearchFilterTag(Map<String, String> tag);
    }
}
