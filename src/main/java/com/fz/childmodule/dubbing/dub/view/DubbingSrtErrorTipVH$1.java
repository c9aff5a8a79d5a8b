/*
 * Delayed task that DubbingSrtErrorTipVH.show posts on the tip view; after 3000 ms it hides the
 * tip through the holder.
 */
package com.fz.childmodule.dubbing.dub.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubbingSrtErrorTipVH$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose tip is hidden; fixed at construction.
     */
    public final DubbingSrtErrorTipVH holder;

    public DubbingSrtErrorTipVH$1(DubbingSrtErrorTipVH holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ChangeQuickRedirect changeQuickRedirect = DubbingSrtErrorTipVH$1.changeQuickRedirect;
        // Skips the hide when a patch takes over this run.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            this.holder.hide();
        } catch (Exception ignored) {
            // failures while hiding the tip are ignored
        }
    }
}
