/*
 * Error handler for the media lookup: any throwable reaches the request listener as a null url,
 * the same value an unusable response yields.
 */
package com.fz.childmodule.dubbing.common.copyrightVideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class CopyrightVideoRequest$2 implements Consumer<Throwable> {
    public final CopyrightVideoRequest.FZCopyrightVideoRequestListener listener;

    public CopyrightVideoRequest$2(CopyrightVideoRequest.FZCopyrightVideoRequestListener listener) {
        this.listener = listener;
    }

    public void accept(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 2125, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // A failure inside the listener is swallowed so it never reaches the stream.
            this.listener.onSuccess(null);
        } catch (Exception ignored) {
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
