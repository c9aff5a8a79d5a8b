/*
 * Marker view contract for the reminder screen, adding no methods.
 */
package com.fz.childmodule.magic.ui.remind;

import com.fz.lib.childbase.FZIBaseView;

public interface RemindContract$View extends FZIBaseView {
}
