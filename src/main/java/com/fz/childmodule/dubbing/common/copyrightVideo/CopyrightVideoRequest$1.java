/*
 * Turns a media lookup response into the single url that the request listener expects.
 */
package com.fz.childmodule.dubbing.common.copyrightVideo;

import android.text.TextUtils;

import com.fz.childmodule.dubbing.common.copyrightVideo.waiyanshe.WaiyansheResponse;
import com.fz.childmodule.dubbing.common.copyrightVideo.waiyanshe.bean.Waiyanshe;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class CopyrightVideoRequest$1 implements Consumer<WaiyansheResponse<Waiyanshe>> {
    public final CopyrightVideoRequest.FZCopyrightVideoRequestListener listener;

    public CopyrightVideoRequest$1(CopyrightVideoRequest.FZCopyrightVideoRequestListener listener) {
        this.listener = listener;
    }

    /**
     * The url is set only when the response exists, its code is 0, data is present and its media
     * string is non-empty; every other case passes null. If the check or the listener throws, the
     * listener is called once more with null and any second failure is dropped, so the caller sees
     * a failure only as a null url.
     */
    public void accept(WaiyansheResponse<Waiyanshe> responseRes) {
        if (PatchProxy.proxy(new Object[]{responseRes}, this, changeQuickRedirect, false, 2123, new Class[]{WaiyansheResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        String url = null;

        try {
            if (responseRes != null) {
                if (responseRes.code == 0 && responseRes.data != null) {
                    if (!TextUtils.isEmpty(((Waiyanshe)responseRes.data).media)) {
                        url = ((Waiyanshe)responseRes.data).media;
                    }
                }
            }
            this.listener.onSuccess(url);
        } catch (Exception e) {
            try {
                this.listener.onSuccess(null);
            } catch (Exception ignored) {
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
