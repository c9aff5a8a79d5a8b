/*
 * Delayed retry step for a failed video thumbnail upload: after the one-second timer, it
 * re-uploads the same local thumbnail file for the same item.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import io.reactivex.functions.Consumer;

public class FZEditOpenTaskStuPresenter$3$1 implements Consumer<Integer> {
    public final FZEditOpenTaskStuPresenter$3 listener;

    public FZEditOpenTaskStuPresenter$3$1(FZEditOpenTaskStuPresenter$3 listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Integer num) throws Exception {
        listener.presenter.uploadThumbnail(listener.index, listener.item, listener.path);
    }
}
