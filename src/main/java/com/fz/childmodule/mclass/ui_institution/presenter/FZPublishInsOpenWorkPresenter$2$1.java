/*
 * Runs one delayed retry of a media item upload: when an item upload fails, its listener
 * subscribes this consumer to a value delayed by one second, and on that value the upload restarts
 * through the presenter at the listener's own index.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

/**
 * Retries the failed item upload.
 */
public class FZPublishInsOpenWorkPresenter$2$1 implements Consumer {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Listener whose presenter and index choose which upload to restart.
     */
    public final FZPublishInsOpenWorkPresenter$2 listener;

    public FZPublishInsOpenWorkPresenter$2$1(FZPublishInsOpenWorkPresenter$2 listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 15045, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        // The emitted value is cast to Integer for a second redirect check; unless that check
        // handles it, uploading restarts at the failed index, and earlier items are skipped
        // because their value is already set.
        if (!PatchProxy.proxy(new Object[]{(Integer) obj}, this, changeQuickRedirect, false, 15044,
                new Class[]{Integer.class}, void.class).isSupported) {
            FZPublishInsOpenWorkPresenter.startUploadItem(this.listener.presenter, this.listener.index);
        }
    }
}
