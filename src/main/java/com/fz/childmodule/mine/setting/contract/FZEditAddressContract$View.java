/*
 * Callback telling the edit screen its address save succeeded.
 */
package com.fz.childmodule.mine.setting.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface FZEditAddressContract$View extends FZIBaseView<FZEditAddressContract$Presenter> {

    void onEditSaved();
}
