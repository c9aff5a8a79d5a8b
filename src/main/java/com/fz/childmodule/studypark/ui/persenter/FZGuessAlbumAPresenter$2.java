/*
 * Handles a stream error from the album request by switching the presenter's view to its error
 * state, with no retry and no message.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class FZGuessAlbumAPresenter$2 implements Consumer<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZGuessAlbumAPresenter presenter;

    public FZGuessAlbumAPresenter$2(FZGuessAlbumAPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable pThrowable) throws Exception {
        if (!PatchProxy.proxy(new Object[]{pThrowable}, this, changeQuickRedirect, false, 25180, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            // The throwable is not inspected, so every kind of error leads to the same error view.
            this.presenter.view.showError();
        }
    }
}
