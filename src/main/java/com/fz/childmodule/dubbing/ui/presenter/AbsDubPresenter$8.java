/*
 * Error callback for audio composition: logs and calls showError with code 10 and "audio", the
 * same report used when downloaded audio proves invalid.
 */
package com.fz.childmodule.dubbing.ui.presenter;

import com.fz.lib.logger.FZLogger;

import io.reactivex.functions.Consumer;

public class AbsDubPresenter$8 implements Consumer<Throwable> {
    public final AbsDubPresenter presenter;

    public AbsDubPresenter$8(final AbsDubPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Throwable t) throws Exception {
        FZLogger.error(presenter.TAG, "音频解析错误");
        presenter.showError(10, "audio");
    }
}
