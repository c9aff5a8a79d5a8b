/*
 * Holds one enabled flag, set by the constructor, plus a static Robust patch hook.
 */
package com.fz.module.main.data.event;

import com.meituan.robust.ChangeQuickRedirect;

public class FZEventAdDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean enabled;

    public FZEventAdDialog(boolean enabled) {
        this.enabled = enabled;
    }
}
