package com.fz.childmodule.vip.ui.pacakgeList;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.base.mvp.ListDataContract;

/**
 * Contract of the package list that a user coupon can be spent on.
 */
public interface PackageListContact {

    interface View extends IBaseView<Presenter> {
        void showLoading();

        void showList(boolean hasMore);

        void showEmpty();

        void showError();
    }

    interface Presenter extends ListDataContract.Presenter<VipPackage> {
        /**
         * Where the purchase started, handed to the pay module.
         */
        String getSource();

        /**
         * The user coupon id the list was opened for, handed to the pay module.
         */
        String getExtra();
    }
}
