package com.fz.childmodule.picbook.ui.constract;

import com.fz.childmodule.picbook.data.bean.PicBookDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of the picture-book detail page.
 */
public interface PicBookDetailConstract {

    interface Presenter extends FZIBasePresenter {
        String getBookId();

        PicBookDetail getBookDetail();

        void loadData();

        boolean isVipBook();

        boolean hasMyShow();

        boolean isCollected();

        void collectBook();

        void cancelCollect();

        void supportShow(String showId, String showUid);
    }

    interface View extends FZIBaseView<Presenter> {
        void showDetail(PicBookDetail detail);

        void showError();

        void setCollected(boolean isCollect);

        void setSupportNum(int num);
    }
}
