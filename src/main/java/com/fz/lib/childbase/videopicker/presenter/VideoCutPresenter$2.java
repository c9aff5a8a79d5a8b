/*
 * Main-thread consumer of the thumbnail stream: for an emitted value it calls the presenter view's
 * onCutFinished, unless either PatchProxy check reports the call as supported. The first check
 * passes the raw Object and the second passes it cast to Integer.
 */
package com.fz.lib.childbase.videopicker.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class VideoCutPresenter$2 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoCutPresenter presenter;

    public VideoCutPresenter$2(VideoCutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 28553, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{(Integer) o}, this, changeQuickRedirect, false, 28552, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            presenter.view.onCutFinished();
        }
    }
}
