/*
 * Turns a course lookup response into the single url that the request listener expects.
 */
package com.fz.childmodule.dubbing.common.copyrightVideo;

import android.text.TextUtils;

import com.fz.childmodule.dubbing.common.copyrightVideo.wawayaya.WawayayaResponse;
import com.fz.childmodule.dubbing.common.copyrightVideo.wawayaya.bean.Wawayaya;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class CopyrightVideoRequest$3 implements Consumer<WawayayaResponse<Wawayaya>> {
    public final CopyrightVideoRequest.FZCopyrightVideoRequestListener listener;

    public CopyrightVideoRequest$3(CopyrightVideoRequest.FZCopyrightVideoRequestListener listener) {
        this.listener = listener;
    }

    /**
     * A url is passed only when the response exists, isSuccess() holds, retInfo is present and its
     * courseUrl is non-empty; otherwise null is passed. Unlike the media handler, success comes
     * from isSuccess() rather than a code of 0. If any step or the listener throws, the listener
     * gets one more call with null and any second failure is dropped.
     */
    public void accept(WawayayaResponse<Wawayaya> responseRes) {
        if (PatchProxy.proxy(new Object[]{responseRes}, this, changeQuickRedirect, false, 2127, new Class[]{WawayayaResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        String url = null;

        try {
            if (responseRes != null) {
                if (responseRes.isSuccess() && responseRes.retInfo != null) {
                    if (!TextUtils.isEmpty(((Wawayaya)responseRes.retInfo).courseUrl)) {
                        url = ((Wawayaya)responseRes.retInfo).courseUrl;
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
