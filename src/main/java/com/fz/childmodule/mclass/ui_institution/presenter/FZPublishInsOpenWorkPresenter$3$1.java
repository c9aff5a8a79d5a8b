/*
 * Runs one delayed retry of a video thumbnail upload. When the thumbnail upload fails, its
 * listener subscribes this consumer to a value delayed by one second. On that value the consumer
 * uploads the same thumbnail file again for the same item and index, so the generated file is
 * reused rather than created again.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

/**
 * Retries the failed thumbnail upload.
 */
public class FZPublishInsOpenWorkPresenter$3$1 implements Consumer {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Listener whose presenter, index, item and file name describe the thumbnail to upload again.
     */
    public final FZPublishInsOpenWorkPresenter$3 listener;

    public FZPublishInsOpenWorkPresenter$3$1(FZPublishInsOpenWorkPresenter$3 listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 15050, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{(Integer) obj}, this, changeQuickRedirect, false, 15049,
                new Class[]{Integer.class}, void.class).isSupported) {
            // The listener's fields are read into locals before the presenter's static redirect
            // check, which receives them as its argument array.
            FZPublishInsOpenWorkPresenter presenter = this.listener.presenter;
            int index = this.listener.index;
            OpenTaskPubItem item = this.listener.item;
            String fileName = this.listener.fileName;
            // Reached only when the first redirect check did not handle the call; the second check
            // uses the presenter's static redirect, and only when it does not handle the call does
            // uploadPic run.
            if (!PatchProxy.proxy(new Object[]{presenter, new Integer(index), item, fileName}, null,
                    FZPublishInsOpenWorkPresenter.changeQuickRedirect, true, 15037,
                    new Class[]{FZPublishInsOpenWorkPresenter.class, int.class, OpenTaskPubItem.class, String.class},
                    void.class).isSupported) {
                presenter.uploadPic(index, item, fileName);
            }
        }
    }
}
