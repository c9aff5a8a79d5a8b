package com.fz.childmodule.magic.ui.remind;

import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of RemindContract: the pieces RemindContract.View gathered as its nested types.
 */
public interface RemindContract {
    /**
     * Marker view for the reminder screen; it declares no methods of its own.
     */
    interface View extends FZIBaseView {
    }
}
