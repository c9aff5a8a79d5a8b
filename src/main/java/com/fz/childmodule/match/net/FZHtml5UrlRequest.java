package com.fz.childmodule.match.net;

import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.disposables.Disposable;

/**
 * Fetches the public web page urls (contest agreement, introduction, cooperation) once and keeps
 * them; the latest listener gets the answer (the url set, or null and the error message).
 */
public class FZHtml5UrlRequest {

    private static FZHtml5UrlRequest instance;

    private FZPublicUrl publicUrl;
    private Html5UrlRequestListener listener;
    private Disposable disposable;

    public static FZHtml5UrlRequest getInstance() {
        if (instance == null) {
            instance = new FZHtml5UrlRequest();
        }
        return instance;
    }

    /**
     * Answers the listener at once when the urls are known; otherwise starts the request (unless
     * one is running) and answers when it ends. A null listener only loads the urls ahead.
     */
    public void request(Html5UrlRequestListener listener) {
        this.listener = listener;
        if (publicUrl != null) {
            if (listener != null) {
                listener.onHtm5UrlResponsed(publicUrl, null);
            }
            return;
        }
        if (listener != null) {
            listener.onHtm5UrlRequestStart();
        }
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        disposable = FZNetBaseSubscription.subscribe(NetApiManager.getInstance().api.getPublicUrl(),
                new FZNetBaseSubscriber<FZResponse<FZPublicUrl>>() {
                    @Override
                    public void onSuccess(FZResponse<FZPublicUrl> response) {
                        super.onSuccess(response);
                        disposable = null;
                        publicUrl = response.data;
                        if (FZHtml5UrlRequest.this.listener != null) {
                            FZHtml5UrlRequest.this.listener.onHtm5UrlResponsed(publicUrl, null);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        disposable = null;
                        if (FZHtml5UrlRequest.this.listener != null) {
                            FZHtml5UrlRequest.this.listener.onHtm5UrlResponsed(null, message);
                        }
                    }
                });
    }

    /** Stops the running request and forgets the listener. */
    public void cancel() {
        listener = null;
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /** Cancels and drops the shared instance with what it kept. */
    public void release() {
        cancel();
        instance = null;
    }

    public interface Html5UrlRequestListener {
        void onHtm5UrlRequestStart();

        void onHtm5UrlResponsed(FZPublicUrl url, String msg);
    }
}
