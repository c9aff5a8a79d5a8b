/*
 * An Action that, when run, reports status 0 (finished) to the callback stored at construction;
 * the helper argument is not kept.
 */
package com.fz.childmodule.stage.weex.module;

import io.reactivex.functions.Action;

public class WeexPlayerHelper$6 implements Action {
    public final WeexPlayerHelper.WeexPlayCallback callback;

    public WeexPlayerHelper$6(WeexPlayerHelper helper, WeexPlayerHelper.WeexPlayCallback callback) {
        this.callback = callback;
    }

    public void run() throws Exception {
        this.callback.onStatus(0);
    }
}
