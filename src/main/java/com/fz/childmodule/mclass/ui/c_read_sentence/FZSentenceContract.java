/*
 * Defines the view and presenter pair for the sentence screen. The view receives the collation
 * detail and load-state callbacks. The presenter loads data and exposes the book, detail, lesson
 * list and unlock state that the view reads when it renders and opens lessons.
 */
package com.fz.childmodule.mclass.ui.c_read_sentence;

import android.support.annotation.Nullable;

import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationDetail;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationLesson;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

public interface FZSentenceContract {
    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        void showDetail(FZCollationDetail detail);
        void onDownloadClick();

        void onLoadComplete(boolean hasMore);

        void hideLoading();

        void showLoadError();
    }

    interface Presenter extends FZIBasePresenter {
        void loadData();
        FZCollationData getBook();
        void setBook(FZCollationData.BookBean book);
        boolean isAllUnlocked();
        /**
         * Can return null, so the fragment's reload and download paths check for null before using
         * the detail.
         */
        @Nullable
        FZCollationDetail getDetail();
        List<FZCollationLesson> getLessons();
    }
}
