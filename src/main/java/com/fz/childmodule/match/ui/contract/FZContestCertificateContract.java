package com.fz.childmodule.match.ui.contract;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * 证书页面
 */

public interface FZContestCertificateContract {
    /**
     * Gives the view the contest and group ids of the certificate (they name its snapshot file).
     */
    interface Presenter extends IBasePresenter {
        String getContestId();

        String getGroupId();


    }

    /**
     * T is the certificate data type that the presenter hands to showCertificate.
     */
    interface View<T> extends FZIBaseView<Presenter> {
        void showMessage(String msg);

        void showCertificate(T info);

    }
}
