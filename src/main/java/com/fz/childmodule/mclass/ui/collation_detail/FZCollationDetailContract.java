/*
 * Defines the textbook detail page: the presenter loads the detail and gives the collation data,
 * lessons and purchase state, while the view shows the detail, lesson count, buy button, content
 * or empty state and handles refresh, load-more and download errors.
 */
package com.fz.childmodule.mclass.ui.collation_detail;

import android.support.annotation.Nullable;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

public interface FZCollationDetailContract {
    interface View extends FZIBaseView<Presenter> ,FZIListDataView {
        void showEmpty();

        void showLessonCount(int count);

        void showDetail(FZCollationDetail detail);

        void showContent();

        void showBuyButton();

        void setRefreshing(boolean refresh);

        void finishLoadMore();

        void showLoadMoreEnd();

        void refreshLessons();

        void showDownloadError();
    }

    interface Presenter extends FZIBasePresenter {
        FZCollationData getCollationData();

        void loadDetail();

        @Nullable
        FZCollationDetail getCollationDetail();

        List<FZCollationLesson> getLessons();

        boolean isPurchased();
    }
}
