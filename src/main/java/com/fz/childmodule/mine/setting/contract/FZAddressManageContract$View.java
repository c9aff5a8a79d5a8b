/*
 * Callbacks the address presenter uses: an empty or filled list, plus confirmation after a delete
 * or save.
 */
package com.fz.childmodule.mine.setting.contract;

import com.fz.childmodule.mine.setting.bean.FZAddressInfo;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZAddressManageContract$View extends FZIBaseView<FZAddressManageContract$Presenter> {
    void showEmpty();
    void showAddresses(List<FZAddressInfo> data);
    void onAddressDeleted();
    void onAddressSaved();
}
