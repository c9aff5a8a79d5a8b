/*
 * Delayed retry step for a failed item upload: when the one-second timer fires, it asks the
 * presenter to upload the same item index again.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import io.reactivex.functions.Consumer;

public class FZEditOpenTaskStuPresenter$2$1 implements Consumer<Integer> {
    public final FZEditOpenTaskStuPresenter$2 listener;

    public FZEditOpenTaskStuPresenter$2$1(FZEditOpenTaskStuPresenter$2 listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Integer num) throws Exception {
        listener.presenter.uploadItem(listener.index);
    }
}
