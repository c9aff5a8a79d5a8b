/*
 * Success callback for audio composition: only the value 2, which the preceding mapping step
 * always emits, logs completion and calls onAudioReady; any other value is ignored.
 */
package com.fz.childmodule.dubbing.ui.presenter;

import com.fz.lib.logger.FZLogger;

import io.reactivex.functions.Consumer;

public class AbsDubPresenter$7 implements Consumer<Integer> {
    public final AbsDubPresenter presenter;

    public AbsDubPresenter$7(final AbsDubPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Integer n) throws Exception {
        if (n.intValue() == 2) {
            FZLogger.error(FZLogger.loganTag(presenter.TAG), "音频下载完成");
            presenter.onAudioReady();
        }
    }
}
