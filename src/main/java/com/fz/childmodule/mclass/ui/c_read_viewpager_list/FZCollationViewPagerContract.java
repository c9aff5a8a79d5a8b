/*
 * Declares what the page-picker fragment and its presenter need from each other. The presenter
 * exposes the book, lesson, free count, ids and current catalogue; the view takes loading, content
 * and error callbacks.
 */
package com.fz.childmodule.mclass.ui.c_read_viewpager_list;

import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationLesson;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public class FZCollationViewPagerContract {
    interface IPresenter extends FZIBasePresenter {
        FZCollationData.BookBean getBook();

        FZCollationLesson getLesson();

        int getFreeNum();

        String getInstitutionId();

        String getBookId();

        String getCatalogueId();

        /**
         * Called by the fragment when the newly shown page belongs to a different non-empty
         * catalogue entry.
         */
        void setCatalogueId(String catalogueId);
    }

    interface IView extends FZIBaseView<IPresenter> {
        void onStartLoading();

        void onFinishLoading();

        void onShowContent();

        void onShowError();
    }
}
