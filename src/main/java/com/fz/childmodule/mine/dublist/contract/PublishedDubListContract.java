package com.fz.childmodule.mine.dublist.contract;

import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Contract of the published dubbing works list: search, edit mode with batch delete, pin, share,
 * rename, and buying or using a download card for a work.
 */
public interface PublishedDubListContract {

    interface View extends FZIBaseView<Presenter> {
        void showDubWorks(List<FZDubWork> works, boolean hasMore);

        void showEmpty();

        void refresh();

        void onWorksChanged();

        void onWorksDeleted();

        void showDeleteSucceed();

        void showDeleteFailed();

        void showCancelTopSucceed();

        void showCancelTopFailed();

        void showLoading();

        void showError();

        /** The list again, after a request that changed nothing in it. */
        void showContent();

        void hideLoading();

        void showRefreshComplete();

        void showLoadMoreComplete();
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();

        boolean hasMore();

        List<FZDubWork> getDubWorks();

        CompositeDisposable getDisposables();

        String getKeyword();

        void setKeyword(String keyword);

        void searchDub(String key);

        void setEditMode(boolean editMode);

        void setSortOrder(String ids);

        void deleteDub(FZDubWork work);

        /**
         * ids: one id or several joined with commas.
         */
        void deleteDubById(String ids);

        void shareDub(String userId, String keyword);

        void renameDub(String id, String dubName);

        void setDubToTop(String id);

        void cancelTop(String id);

        void buy(FZDubWork work);

        void publishDub(FZDubWork work, int type, String id);

        void updateDub(FZDubWork work, int type, String id, String dubName);
    }
}
