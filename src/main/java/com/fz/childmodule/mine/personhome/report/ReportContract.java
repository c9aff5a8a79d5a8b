package com.fz.childmodule.mine.personhome.report;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * Contract of the report screen: a reason, a text and up to nine pictures about a user.
 */
public interface ReportContract {

    interface View extends FZIBaseView<Presenter> {
        void showLoading();

        void onSubmitSuccess();

        void onSubmitFailed();
    }

    interface Presenter extends IBasePresenter {
        /**
         * The reported user's id.
         */
        String getUid();

        void submitReport(List<String> pictures, String text, String reportType, int type);
    }
}
