package com.fz.childmodule.mine.setting.contract;

import com.fz.childmodule.mine.setting.bean.FZAddressInfo;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract pieces of FZAddressManageContract gathered as its nested types.
 */
public interface FZAddressManageContract {
    public interface Presenter extends IBasePresenter {
        void loadAddresses();
        /**
         * The parameter takes address ids as a single string.
         */
        void deleteAddress(String userAddrIds);
        void saveAddress(String fullname, String mobile, String provinceCode, String cityCode, String areaCode, String detailAddress);
    }

    /**
     * Exactly one of showEmpty or showAddresses is called per successful load.
     */
    public interface View extends FZIBaseView<FZAddressManageContract.Presenter> {
        void showEmpty();
        void showAddresses(List<FZAddressInfo> data);
        void onAddressDeleted();
        void onAddressSaved();
    }
}
