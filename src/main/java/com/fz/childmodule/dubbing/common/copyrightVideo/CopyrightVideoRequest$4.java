/*
 * Error handler for the course lookup: any throwable reaches the request listener as a null url,
 * matching the result of an unusable response.
 */
package com.fz.childmodule.dubbing.common.copyrightVideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class CopyrightVideoRequest$4 implements Consumer<Throwable> {
    public final CopyrightVideoRequest.FZCopyrightVideoRequestListener listener;

    public CopyrightVideoRequest$4(CopyrightVideoRequest.FZCopyrightVideoRequestListener listener) {
        this.listener = listener;
    }

    public void accept(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 2129, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Exceptions from the listener are caught and dropped here.
            this.listener.onSuccess(null);
        } catch (Exception ignored) {
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
