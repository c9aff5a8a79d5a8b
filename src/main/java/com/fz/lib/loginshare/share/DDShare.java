/*
 * Shares images and web pages to DingTalk through its share SDK. init creates the SDK API object
 * and registers a broadcast receiver for the "action_dd" action, which later carries the share
 * result. share stores the caller's callback in mShareCallback, checks that the app is installed
 * and supports the API, then picks a sender by ShareEntity.type: 1 for an image, 0 for a web page,
 * and anything else is an error. Each sender wraps its payload in a DDMediaMessage inside a
 * SendMessageToDD.Req and passes it to sendReq or sendReqToDing. The receiver reads the shared
 * mShareCallback, so only the latest share call hears the result, and detach unregisters the
 * receiver.
 */
package com.fz.lib.loginshare.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDTextMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DDShare implements IShare {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "DDShare";

    /**
     * Created in init; share uses it without a null check, so init must come first.
     */
    public IDDShareApi mIDDShareApi;
    public BroadcastReceiver mBroadcastReceiver;
    /**
     * Set by each share call and read by the receiver when the result broadcast arrives; a newer
     * share replaces the callback of an earlier one that is still pending.
     */
    public ShareCallback mShareCallback;
    public Context mContext;
    /**
     * Set once the receiver is registered, so detach never unregisters a receiver that was never
     * added.
     */
    public boolean mIsRegisterReceiver;

    @Override
    public void init(@NonNull Context context, @NonNull ShareConfig config) {
        if (PatchProxy.proxy(new Object[]{context, config}, this, changeQuickRedirect, false, 29596, new Class[]{Context.class, ShareConfig.class}, Void.TYPE).isSupported)
            return;
        mContext = context;
        // needSignatureCheck from the config is passed straight to the factory that builds the API
        // object.
        mIDDShareApi = DDShareApiFactory.createDDShareApi(context, config.ddAppKey, config.needSignatureCheck);

        // 监听钉钉返回事件
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 29605, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported)
                    return;

                // A missing code extra defaults to 3, which falls to the default branch below and
                // becomes an error.
                int errCode = intent.getIntExtra("code", 3);
                String errMsg = intent.getStringExtra("msg");

                if (mShareCallback != null) {
                    // Code 0 means success and -2 means cancel; any other code goes to onError
                    // with the message and the code as text, so code 3 yields onError(msg, "3").
                    switch (errCode) {
                        case 0:
                            mShareCallback.onSuccess();
                            break;
                        case -2:
                            mShareCallback.onCancel();
                            break;
                        default:
                            mShareCallback.onError(errMsg, errCode + "");
                            break;
                    }
                } else {
                    // Broadcasts that arrive before any share call has set a callback are only
                    // logged.
                    FZLogger.error(FZLogger.loganTag(TAG), "ShareCallback is null");
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_dd");
        // Registered on the Context given to init, which is the same object stored in mContext and
        // used by detach to unregister.
        context.registerReceiver(mBroadcastReceiver, intentFilter);
        mIsRegisterReceiver = true;
    }

    @Override
    public void share(@NonNull Context context, int platform, @NonNull ShareEntity shareEntity, @NonNull ShareCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, platform, shareEntity, callback}, this, changeQuickRedirect, false, 29597, new Class[]{Context.class, int.class, ShareEntity.class, ShareCallback.class}, Void.TYPE).isSupported)
            return;
        mShareCallback = callback;
        // Each failure path reports a localized message through onError with an empty code and
        // sends nothing.
        if (mIDDShareApi.isDDAppInstalled()) {
            if (mIDDShareApi.isDDSupportAPI()) {
                // Only types 1 and 0 are handled, and both pass isDing as false, so the request
                // goes through sendReq.
                switch (shareEntity.type) {
                    case 1:
                        sendImageMessage(shareEntity, false);
                        break;
                    case 0:
                        sendWebPageMessage(shareEntity, false);
                        break;
                    default:
                        mShareCallback.onError(mContext.getString(R.string.lib_loginshare_dd_not_support), "");
                        break;
                }
            } else {
                mShareCallback.onError(mContext.getString(R.string.lib_loginshare_dd_not_support), "");
            }
        } else {
            mShareCallback.onError(mContext.getString(R.string.lib_loginshare_dd_not_install), "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 发送图片消息
     */
    private void sendImageMessage(ShareEntity shareEntity, boolean isDing) {
        if (PatchProxy.proxy(new Object[]{shareEntity, new Byte(isDing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29599, new Class[]{ShareEntity.class, boolean.class}, Void.TYPE).isSupported)
            return;
        // Sources are tried in the order bitmap, URL, local path, and the first non-null one wins;
        // an entity with both a URL and a path is shared by URL, and with none of the three
        // onError reports that there is no picture.
        if (shareEntity.coverBitmap != null) {
            sendByteImage(shareEntity.coverBitmap, isDing);
        } else if (shareEntity.coverUrl != null) {
            sendOnlineImage(shareEntity.coverUrl, isDing);
        } else if (shareEntity.coverLocal != null) {
            sendLocalImage(shareEntity.coverLocal, isDing);
        } else {
            mShareCallback.onError(mContext.getString(R.string.lib_loginshare_no_picture), "");
        }
    }

    /**
     * 发送Byte流类型的图片消息
     */
    private void sendByteImage(@NonNull Bitmap bitmap, boolean isDing) {
        if (PatchProxy.proxy(new Object[]{bitmap, new Byte(isDing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29600, new Class[]{Bitmap.class, boolean.class}, Void.TYPE).isSupported)
            return;
        DDImageMessage imageObject = new DDImageMessage(bitmap);
        // The bitmap is recycled right after being wrapped, so the entity's coverBitmap cannot be
        // drawn or shared again after this call.
        bitmap.recycle();

        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = imageObject;

        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        // isDing chooses sendReqToDing over sendReq; each sender below makes the same choice.
        if (isDing) {
            mIDDShareApi.sendReqToDing(req);
        } else {
            mIDDShareApi.sendReq(req);
        }
    }

    /**
     * 发送在线图片消息
     */
    private void sendOnlineImage(String imageUrl, boolean isDing) {
        if (PatchProxy.proxy(new Object[]{imageUrl, new Byte(isDing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29601, new Class[]{String.class, boolean.class}, Void.TYPE).isSupported)
            return;
        DDImageMessage imageMessage = new DDImageMessage();
        // Only the URL is placed in the message; no image data is loaded here.
        imageMessage.mImageUrl = imageUrl;

        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = imageMessage;

        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        if (isDing) {
            mIDDShareApi.sendReqToDing(req);
        } else {
            mIDDShareApi.sendReq(req);
        }
    }

    /**
     * 发送本地图片消息
     */
    private void sendLocalImage(String imagePath, boolean isDing) {
        if (PatchProxy.proxy(new Object[]{imagePath, new Byte(isDing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29602, new Class[]{String.class, boolean.class}, Void.TYPE).isSupported)
            return;
        // A missing file is reported as the same no-picture error before any request is built.
        if (!CommonHelper.fileExists(imagePath)) {
            mShareCallback.onError(mContext.getString(R.string.lib_loginshare_no_picture), "");
            return;
        }
        DDImageMessage imageMessage = new DDImageMessage();
        imageMessage.mImagePath = imagePath;

        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = imageMessage;

        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        if (isDing) {
            mIDDShareApi.sendReqToDing(req);
        } else {
            mIDDShareApi.sendReq(req);
        }
    }

    /**
     * 发送网页消息
     */
    private void sendWebPageMessage(ShareEntity shareEntity, boolean isDing) {
        if (PatchProxy.proxy(new Object[]{shareEntity, new Byte(isDing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29604, new Class[]{ShareEntity.class, boolean.class}, Void.TYPE).isSupported)
            return;
        DDWebpageMessage webPageMessage = new DDWebpageMessage();
        // url, title and text are copied as given, with no null checks here.
        webPageMessage.mUrl = shareEntity.url;

        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = webPageMessage;
        mediaMessage.mTitle = shareEntity.title;
        mediaMessage.mContent = shareEntity.text;

        // For the thumbnail a cover URL takes precedence over a bitmap, the reverse of the image
        // path's order; with neither, the page is sent without a thumbnail.
        if (shareEntity.coverUrl != null) {
            mediaMessage.mThumbUrl = shareEntity.coverUrl;
        } else if (shareEntity.coverBitmap != null) {
            // Unlike sendByteImage, this path leaves the bitmap unrecycled.
            mediaMessage.setThumbImage(shareEntity.coverBitmap);
        }

        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        if (isDing) {
            mIDDShareApi.sendReqToDing(req);
        } else {
            mIDDShareApi.sendReq(req);
        }
    }

    /**
     * 发送文本消息
     */
    private void sendTextMessage(ShareEntity shareEntity, boolean isDing) {
        // Builds a text-only message from shareEntity.text, wrapped and sent in the same way as
        // the other senders.
        if (PatchProxy.proxy(new Object[]{shareEntity, new Byte(isDing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29603, new Class[]{ShareEntity.class, boolean.class}, Void.TYPE).isSupported)
            return;
        // 创建纯文本消息实例
        DDTextMessage textMessage = new DDTextMessage();
        textMessage.mText = shareEntity.text;

        // 创建多媒体消息对象
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = textMessage;

        // 发送请求
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        if (isDing) {
            mIDDShareApi.sendReqToDing(req);
        } else {
            mIDDShareApi.sendReq(req);
        }
    }

    @Override
    public void detach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29598, new Class[0], Void.TYPE).isSupported)
            return;
        // The flag stays false if init never registered the receiver, and then nothing is
        // unregistered.
        if (mIsRegisterReceiver) {
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
    }
}
