/*
 * Step after audio composition: copies the background PCM file to the compose path, ignores its
 * input and emits 2, the value the ready callback checks.
 */
package com.fz.childmodule.dubbing.ui.presenter;

import com.fz.lib.utils.FZUtils;

import io.reactivex.functions.Function;

public class AbsDubPresenter$6 implements Function<String, Integer> {
    public final AbsDubPresenter presenter;

    public AbsDubPresenter$6(final AbsDubPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Integer apply(final String s) throws Exception {
        FZUtils.copyFile(presenter.bgPcmPath, presenter.composePcmPath);
        return 2;
    }
}
