/*
 * Shares to Weibo through the Weibo SDK, building one message with text and an optional image and
 * passing the SDK's result on to a ShareCallback. init needs an Activity: it installs the SDK with
 * the configured app key and redirect URL, then registers a WbShareHandler on that Activity. share
 * stores the callback and, if Weibo is installed, builds and sends the message on a worker thread.
 * The outcome arrives only when the host forwards onActivityResult, which hands the result intent
 * to the handler and so to the onWbShare methods.
 */
package com.fz.lib.loginshare.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.io.IOException;
import java.net.URL;

/**
 * Description: 微博分享
 */
public class WeiboShare implements IShare, WbShareCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by init and cleared by detach.
     */
    public Activity mActivity;
    public WbShareHandler mWbShareHandler;
    /**
     * The onWbShare methods call this without a null check, so share must run before any result is
     * delivered.
     */
    public ShareCallback mShareCallback;

    public WeiboShare() {
    }

    @Override
    public void detach() {
        mActivity = null;
    }

    @Override
    public void init(@NonNull Context context, @NonNull ShareConfig shareConfig) {

        if (PatchProxy.proxy(new Object[]{context, shareConfig}, this, changeQuickRedirect, false, 29642, new Class[]{Context.class, ShareConfig.class}, Void.TYPE).isSupported) {
            return;
        }

        // A non-Activity context throws IllegalArgumentException, because the WbShareHandler is
        // bound to an Activity.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        } else {
            throw new IllegalArgumentException("QQLogin init need Activity");
        }

        // Auth scope "all" is passed together with the configured app key and redirect URL.
        WbSdk.install(context.getApplicationContext(), new AuthInfo(context.getApplicationContext(),
                shareConfig.weiboAppKey, shareConfig.weiboRedirectUrl, "all"));

        mWbShareHandler = new WbShareHandler(mActivity);
        mWbShareHandler.registerApp();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 29644, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The handler reads the result intent and calls back one of the onWbShare methods on this
        // object.
        mWbShareHandler.doResultIntent(data, this);
    }

    @Override
    public void onWbShareSuccess() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29645, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mShareCallback.onSuccess();
    }

    @Override
    public void onWbShareCancel() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29646, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mShareCallback.onCancel();
    }

    @Override
    public void onWbShareFail() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29647, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No reason is available here, so a fixed "error" message with an empty code is reported.
        mShareCallback.onError("error", "");
    }

    @Override
    public void share(@NonNull final Context context, final int shareType, @NonNull final ShareEntity shareEntity, @NonNull final ShareCallback shareCallback) {

        if (PatchProxy.proxy(new Object[]{context, new Integer(shareType), shareEntity, shareCallback}, this, changeQuickRedirect, false, 29643, new Class[]{Context.class, Integer.TYPE, ShareEntity.class, ShareCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        mShareCallback = shareCallback;
        // Without Weibo installed, the share fails at once with a fixed message, and no thread is
        // started.
        if (WbSdk.isWbInstall(context)) {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29648, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    WeiboMultiMessage message = new WeiboMultiMessage();

                    //微博文案
                    TextObject textObject = new TextObject();
                    // The title is wrapped in #, followed by the text and the URL on separate
                    // lines: title "A", text "B" and url "u" give "#A#\nB\nu". A null part appears
                    // as "null".
                    textObject.text = new StringBuilder("#").append(shareEntity.title).append("#\n").append(shareEntity.text).append("\n").append(shareEntity.url).toString();
                    message.textObject = textObject;

                    //微博图片
                    ImageObject imageObject = new ImageObject();
                    Bitmap imgBitmap = null;
                    // Image sources are tried in the order coverBitmap, coverLocal, then a
                    // coverUrl download. If none yields a bitmap, the ImageObject is attached
                    // empty and the message is still sent.
                    if (shareEntity.coverBitmap != null) {
                        imageObject.setImageObject(shareEntity.coverBitmap);
                    } else {
                        if (!TextUtils.isEmpty(shareEntity.coverLocal)) {
                            imageObject.setImageObject(BitmapFactory.decodeFile(shareEntity.coverLocal));
                        } else if (!TextUtils.isEmpty(shareEntity.coverUrl)) {
                            try {

                                URL url = new URL(shareEntity.coverUrl);
                                imgBitmap = BitmapFactory.decodeStream(url.openStream());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (imgBitmap != null) {
                                imageObject.setImageObject(imgBitmap);
                            }
                        }
                    }
                    message.imageObject = imageObject;

                    //微博分享
                    mWbShareHandler.shareMessage(message, false);
                }
            }).start();
        } else {
            shareCallback.onError("未安装微博", "");
        }

    }
}
