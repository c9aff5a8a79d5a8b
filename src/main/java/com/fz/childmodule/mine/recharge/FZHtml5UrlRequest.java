/*
 * Lazily created shared object that fetches the public URL set once and caches it in publicUrl.
 * Each requestUrl call stores its listener, replacing any earlier one. If the URL set is already
 * cached, it answers at once. Otherwise it signals start and subscribes to
 * MineModel.getPublicUrl(), and the subscriber reports to whichever listener is stored when the
 * answer comes back. Failures are not cached, so a later call fetches again.
 */
package com.fz.childmodule.mine.recharge;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZHtml5UrlRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and then kept in this static field, together with its
     * cached URL set.
     */
    public static FZHtml5UrlRequest instance;
    /**
     * Null until a request succeeds. Once it is set, requestUrl answers from it without a network
     * call.
     */
    public FZPublicUrl publicUrl;
    /**
     * Only the latest listener is kept. A second requestUrl call while a fetch is in flight
     * replaces the first listener, so the first one never hears the answer.
     */
    public Html5UrlRequestListener listener;

    public static FZHtml5UrlRequest getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19758, new Class[0], FZHtml5UrlRequest.class);
        if (proxy.isSupported) {
            return (FZHtml5UrlRequest) proxy.result;
        }
        if (instance == null) {
            instance = new FZHtml5UrlRequest();
        }
        return instance;
    }

    public void requestUrl(Html5UrlRequestListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 19759, new Class[]{Html5UrlRequestListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = listener;
        // Cached path: the listener gets the URL with a null message right away, and
        // onHtm5UrlRequestStart is not called.
        if (publicUrl != null) {
            if (listener != null) {
                listener.onHtm5UrlResponsed(publicUrl, null);
            }
            return;
        }
        if (listener != null) {
            listener.onHtm5UrlRequestStart();
        }
        // Each uncached call starts its own fetch, so two calls made before the first answer
        // trigger two requests.
        FZNetBaseSubscription.subscribe(new MineModel().getPublicUrl(),
                new FZNetBaseSubscriber<FZResponse<FZPublicUrl>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<FZPublicUrl> publicUrlFZResponse) {
                        if (PatchProxy.proxy(new Object[]{publicUrlFZResponse}, this, changeQuickRedirect, false, 19761, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // If data is null, the cache stays empty and the listener receives (null,
                        // null).
                        publicUrl = publicUrlFZResponse.data;
                        if (FZHtml5UrlRequest.this.listener != null) {
                            FZHtml5UrlRequest.this.listener.onHtm5UrlResponsed(publicUrl, null);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 19762, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (FZHtml5UrlRequest.this.listener != null) {
                            // A failure is reported as (null, msg) and leaves publicUrl null, so
                            // the next requestUrl tries the network again.
                            FZHtml5UrlRequest.this.listener.onHtm5UrlResponsed(null, msg);
                        }
                    }
                });
    }

    /**
     * Success arrives as (url, null) and failure as (null, msg). On the cached path only the
     * response callback fires.
     */
    public interface Html5UrlRequestListener{
        void onHtm5UrlRequestStart();
        void onHtm5UrlResponsed(FZPublicUrl url, String msg);
    }
}
