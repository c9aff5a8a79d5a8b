package com.fz.childmodule.square.ui.search.result.user;

import com.fz.childmodule.square.ui.search.result.user.bean.SearchUser;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

/**
 * Contract of the user search results: the users found for a keyword, page by page, and following
 * or unfollowing one.
 */
public interface SearchResultUserConstract {

    interface View extends IBaseView<Presenter> {
        void showList(boolean enableLoadMore);

        void showEmpty();

        void showError();

        /** A user's follow state changed. */
        void updateList();

        void hasNoMore();
    }

    interface Presenter extends IBasePresenter {
        List<SearchUser> getDataList();

        /** The next search starts from the first page. */
        void initStartIndex();

        void searchUser(String keyword);

        void follow(String uid);

        void unFollow(String uid);
    }
}
