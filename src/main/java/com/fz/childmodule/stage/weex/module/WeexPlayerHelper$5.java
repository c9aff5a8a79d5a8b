/*
 * A Throwable consumer that reports status 2 (error) to the callback stored at construction; the
 * helper argument is not kept.
 */
package com.fz.childmodule.stage.weex.module;

import io.reactivex.functions.Consumer;

public class WeexPlayerHelper$5 implements Consumer<Throwable> {
    public final WeexPlayerHelper.WeexPlayCallback callback;

    public WeexPlayerHelper$5(WeexPlayerHelper helper, WeexPlayerHelper.WeexPlayCallback callback) {
        this.callback = callback;
    }

    public void accept(Throwable throwable) throws Exception {
        this.callback.onStatus(2);
    }
}
