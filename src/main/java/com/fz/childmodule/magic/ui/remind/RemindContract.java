package com.fz.childmodule.magic.ui.remind;

import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract RemindContract: its pieces (files) RemindContract$View folded in as nested types; those files stay out of the build.
 */
public interface RemindContract {
    /**
     * Marker view for the reminder screen; it declares no methods of its own.
     */
    interface View extends FZIBaseView {
    }
}
