/*
 * Copies each new rating from the dialog's rating bar into DevlopingDialog.level, where the submit
 * button later reads it and sends it together with the module.
 */
package com.fz.childmodule.mclass.widget.dialog;

import com.fz.lib.childbase.widget.RatingBar;
import com.meituan.robust.ChangeQuickRedirect;

public class DevlopingDialog$1 implements RatingBar.OnRatingChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DevlopingDialog dialog;

    public DevlopingDialog$1(DevlopingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRatingChange(int rate) {
        dialog.level = rate;
    }
}
