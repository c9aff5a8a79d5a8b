/*
 * Error callback for subtitle parsing: logs the throwable and reports the failure through
 * showError with code 10 and the parse-error message, which ends the load sequence.
 */
package com.fz.childmodule.dubbing.ui.presenter;

import com.fz.lib.logger.FZLogger;

import io.reactivex.functions.Consumer;

public class AbsDubPresenter$4 implements Consumer<Throwable> {
    public final AbsDubPresenter presenter;

    public AbsDubPresenter$4(final AbsDubPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        FZLogger.error(presenter.TAG, "字幕解析时发生错误:" + throwable.toString());
        presenter.showError(10, "字幕解析时发生错误");
    }
}
