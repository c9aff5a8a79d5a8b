/*
 * Crop settings for the prize photo picker. It returns default UCrop options unless the hook
 * supplies them, a 4:3 aspect ratio, and a maximum output size of 1000 by 750.
 */
package com.fz.childmodule.match.ui;

import com.fz.lib.childbase.photopicker.UCropOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.yalantis.ucrop.UCrop.Options;

public class FZContestPrizeSetFragment$4 implements UCropOptions {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment argument is accepted but not stored.
     */
    public FZContestPrizeSetFragment$4(FZContestPrizeSetFragment fragment) {
    }

    @Override
    public Options getOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8727, new Class[0], Options.class);
        return result.isSupported ? (Options) result.result : new Options();
    }

    @Override
    public int[] getAspectRatio() {
        return new int[]{4, 3};
    }

    @Override
    public int[] getMaxSize() {
        // 1000/750 reduces to 4/3, so a crop at full size meets both limits exactly.
        return new int[]{1000, 750};
    }
}
