package com.fz.childmodule.mine.setting.contract;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract pieces of FZEditAddressContract gathered as its nested types.
 */
public interface FZEditAddressContract {
    public interface Presenter extends FZIBasePresenter {

        /**
         * Only a province name is passed; city and district go as codes alone.
         */
        void saveAddress(String fullName, String mobile, String detail, String province, String city, String district, String provinceName);
    }

    public interface View extends FZIBaseView<FZEditAddressContract.Presenter> {

        /**
         * Called once a save succeeds; no failure callback is declared here.
         */
        void onEditSaved();
    }
}
