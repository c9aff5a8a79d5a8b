/*
 * Error consumer paired with $1 for the tag request. Any error the stream emits puts the view into
 * its error state, which is the same outcome as an empty tag reply.
 */
package com.fz.childmodule.match.ui.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class FZPickFilterCoursePresenter$2 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPickFilterCoursePresenter presenter;

    public FZPickFilterCoursePresenter$2(FZPickFilterCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 9172, new Class[]{Object.class}, Void.TYPE).isSupported || PatchProxy.proxy(new Object[]{(Throwable) o}, this, changeQuickRedirect, false, 9171, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.view.showError();
    }
}
