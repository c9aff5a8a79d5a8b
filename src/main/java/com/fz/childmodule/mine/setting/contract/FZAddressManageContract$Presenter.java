/*
 * Actions a view asks of its address presenter: list, delete by an id string, and save a new
 * address.
 */
package com.fz.childmodule.mine.setting.contract;

import com.fz.lib.base.mvp.IBasePresenter;

public interface FZAddressManageContract$Presenter extends IBasePresenter {
    void loadAddresses();
    void deleteAddress(String userAddrIds);
    void saveAddress(String fullname, String mobile, String provinceCode, String cityCode, String areaCode, String detailAddress);
}
