/*
 * Single action for saving an edited address, taking contact, detail and region values plus the
 * province name.
 */
package com.fz.childmodule.mine.setting.contract;

import com.fz.lib.childbase.FZIBasePresenter;

public interface FZEditAddressContract$Presenter extends FZIBasePresenter {

    void saveAddress(String fullName, String mobile, String detail, String province, String city, String district, String provinceName);
}
