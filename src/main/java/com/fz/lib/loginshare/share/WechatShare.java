/*
 * Shares to WeChat chats or the timeline through the WeChat OpenSDK and reports the outcome
 * through a broadcast receiver. init must run first: it creates the IWXAPI from the configured app
 * key and registers a receiver for action_wechat that maps the result code onto the stored
 * ShareCallback. share stores the callback, checks that WeChat is installed and that a cover image
 * is given, then builds the message on a new thread according to the entity type: music, image,
 * mini program, or a web page otherwise. detach sets a flag that stops pending sends and
 * unregisters the receiver.
 */
package com.fz.lib.loginshare.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.R;
import com.fz.lib.loginshare.Util;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.URL;

/**
 * Description: 微信分享实现
 */
public class WechatShare implements IShare {

    /**
     * Methods that start with PatchProxy.proxy return early when it reports isSupported, because a
     * registered replacement has already run in their place.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Callback from the latest share call; the receiver reports to it, so each later share
     * redirects where results go.
     */
    public ShareCallback mShareCallback;
    public IWXAPI mIWXAPI;
    public BroadcastReceiver mBroadcastReceiver;
    /**
     * Application context saved by init; the receiver is registered and unregistered on this same
     * context.
     */
    public Context mContext;
    /**
     * Only detach sets this flag, and nothing in this class clears it. The worker thread checks it
     * just before each sendReq, so a message that finishes building after detach is not sent.
     */
    public boolean mIsDetach;
    /**
     * 缩略图边长（像素）
     **/
    public static final int THUMB_SIZE = 200;
    /**
     * Guards unregisterReceiver so that detach calls it at most once per registration.
     */
    public boolean mIsRegisterReceiver;
    public static final String TAG = "WechatShare";

    public WechatShare() {

    }

    @Override
    public void detach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Set before the API is detached so that a worker thread still building a message skips
        // sendReq from this point on.
        mIsDetach = true;
        mIWXAPI.detach();
        if (mIsRegisterReceiver) {
            mContext.unregisterReceiver(mBroadcastReceiver);
            mIsRegisterReceiver = false;
        }
    }

    @Override
    public void init(@NonNull Context context, @NonNull ShareConfig shareConfig) {

        if (PatchProxy.proxy(new Object[]{context, shareConfig}, this, changeQuickRedirect, false, 29632, new Class[]{Context.class, ShareConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // The application context is used so that the registered receiver does not keep the
        // caller's Activity alive.
        mContext = context.getApplicationContext();
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, shareConfig.wechatAppKey);

        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 29640, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 1 成功，2 取消，其他为失败
                int errCode = intent.getIntExtra("code", 3);

                // msg may be absent (null) and is passed to onError unchanged.
                String errMsg = intent.getStringExtra("msg");
                // A result that arrives before any share call has stored a callback is only
                // logged.
                if (mShareCallback != null) {
                    switch (errCode) {
                        case 1:
                            mShareCallback.onSuccess();
                            break;
                        case 2:
                            mShareCallback.onCancel();
                            break;
                        default:
                            // WeChat failures always report an empty error code.
                            mShareCallback.onError(errMsg, "");
                            break;
                    }
                } else {
                    FZLogger.error(TAG,"ShareCallback is null");
                }

            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_wechat");
        // The result arrives as a broadcast with action "action_wechat"; whatever sends it must
        // use this exact action string and the "code"/"msg" extras, and below API 33 hold the
        // signature permission WECHAT_RESULT, so only this app can send it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mBroadcastReceiver, intentFilter, mContext.getPackageName() + ".permission.WECHAT_RESULT", null);
        }
        // Records the registration so that detach knows it has to unregister.
        mIsRegisterReceiver = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Returns the prefix followed by the current time in milliseconds, so "img" at 12345 ms gives
     * "img12345"; a null prefix gives just "12345". Each request therefore gets a distinct
     * transaction id.
     */
    private String buildTransaction(String transaction) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{transaction}, this, changeQuickRedirect, false, 29635, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return (transaction == null) ? String.valueOf(System.currentTimeMillis()) : new StringBuilder(transaction).append(System.currentTimeMillis()).toString();
    }

    /**
     * Center-crops to a square along the shorter side, then scales the square to THUMB_SIZE. For
     * 400x600, width < height, so a 400x400 square is taken from y=(600-400)/2=100 and scaled to
     * 200x200; for 800x600 the square starts at x=100. The two conditions cover every size, so a
     * non-null input always yields a bitmap.
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 29637, new Class[]{Bitmap.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        Bitmap thumbScaledImage = null;
        if (bitmap.getWidth() < bitmap.getHeight()) {
            thumbScaledImage = Bitmap.createScaledBitmap(Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - bitmap.getWidth()) / 2, bitmap.getWidth(), bitmap.getWidth()), THUMB_SIZE, THUMB_SIZE, true);
        } else if (bitmap.getWidth() >= bitmap.getHeight()) {
            thumbScaledImage = Bitmap.createScaledBitmap(Bitmap.createBitmap(bitmap, (bitmap.getWidth() - bitmap.getHeight()) / 2, 0, bitmap.getHeight(), bitmap.getHeight()), THUMB_SIZE, THUMB_SIZE, true);
        }
        return thumbScaledImage;
    }

    @Override
    public void share(@NonNull final Context context, final int shareType,
                      @NonNull final ShareEntity shareEntity, @NonNull final ShareCallback shareCallback) {

        if (PatchProxy.proxy(new Object[]{context, new Integer(shareType), shareEntity, shareCallback}, this, changeQuickRedirect, false, 29633, new Class[]{Context.class, Integer.TYPE, ShareEntity.class, ShareCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mShareCallback = shareCallback;
        // If WeChat is not installed, the callback fails at once on the caller's thread.
        if (mIWXAPI.isWXAppInstalled()) {
            // Every entity type needs at least one of coverUrl, coverLocal or coverBitmap; when
            // all three are missing, nothing is sent.
            if (TextUtils.isEmpty(shareEntity.coverUrl) && TextUtils.isEmpty(shareEntity.coverLocal) && shareEntity.coverBitmap == null) {
                shareCallback.onError(mContext.getString(R.string.lib_loginshare_no_picture), "");
            } else {
                // The message is built on a separate thread because a cover may be downloaded from
                // coverUrl, and that blocking network I/O is not allowed on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29641, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        // A chat session is the default scene; only shareType 4 selects the
                        // timeline, so shareType 3 shares to a chat.
                        int scene = SendMessageToWX.Req.WXSceneSession;
                        if (shareType == 4) {
                            scene = SendMessageToWX.Req.WXSceneTimeline;
                        }
                        WXMediaMessage msg;
                        Bitmap coverBitmap;

                        // Entity type 2 builds music, 1 an image and 3 a mini program; any other
                        // value is shared as a web page.
                        if (shareEntity.type == 2) {
                            WXMusicObject music = new WXMusicObject();
                            music.musicUrl = shareEntity.url;
                            music.musicDataUrl = shareEntity.musicDataUrl;
                            // The low-bandwidth URLs reuse the normal music and data URLs.
                            music.musicLowBandUrl = music.musicUrl;
                            music.musicLowBandDataUrl = music.musicDataUrl;
                            msg = new WXMediaMessage();
                            msg.mediaObject = music;
                            msg.title = shareEntity.title;
                            msg.description = shareEntity.text;

                            // Thumbnail sources are tried in the order coverBitmap, coverUrl
                            // download, then coverLocal file. A failed download or decode only
                            // leaves thumbData unset, and the music message is still sent.
                            if (shareEntity.coverBitmap != null) {
                                msg.thumbData = Util.compressToBytes(scaleBitmap(shareEntity.coverBitmap), true);
                            } else if (!TextUtils.isEmpty(shareEntity.coverUrl)) {
                                coverBitmap = null;
                                try {
                                    URL url = new URL(shareEntity.coverUrl);
                                    coverBitmap = BitmapFactory.decodeStream(url.openStream());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (coverBitmap != null) {
                                    msg.thumbData = Util.compressToBytes(scaleBitmap(coverBitmap), true);
                                }
                            } else if (!TextUtils.isEmpty(shareEntity.coverLocal)) {
                                coverBitmap = BitmapFactory.decodeFile(shareEntity.coverLocal);
                                if (coverBitmap != null) {
                                    msg.thumbData = Util.compressToBytes(scaleBitmap(coverBitmap), true);
                                }
                            }

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("music");
                            req.message = msg;
                            req.scene = scene;
                            if (!mIsDetach) {
                                mIWXAPI.sendReq(req);
                            }

                        } else if (shareEntity.type == 1) {

                            // Unlike music and web page, an image share carries the full bitmap as
                            // a WXImageObject and compresses it unscaled for thumbData.
                            msg = new WXMediaMessage();
                            msg.title = shareEntity.title;
                            msg.description = shareEntity.text;
                            if (shareEntity.coverBitmap != null) {
                                msg.mediaObject = new WXImageObject(shareEntity.coverBitmap);
                                msg.thumbData = Util.compressToBytes(shareEntity.coverBitmap, true);

                            } else if (!TextUtils.isEmpty(shareEntity.coverUrl)) {
                                coverBitmap = null;
                                try {
                                    URL url = new URL(shareEntity.coverUrl);
                                    coverBitmap = BitmapFactory.decodeStream(url.openStream());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (coverBitmap != null) {
                                    msg.mediaObject = new WXImageObject(coverBitmap);
                                    msg.thumbData = Util.compressToBytes(coverBitmap, true);
                                } else {
                                    // A failed download aborts the image share. The error is
                                    // posted to the main looper so the callback runs on the main
                                    // thread instead of this worker.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            shareCallback.onError(mContext.getString(R.string.lib_loginshare_no_picture), "");
                                        }
                                    });
                                    // Returns without sending, so no WeChat result broadcast
                                    // follows for this share.
                                    return;
                                }
                            } else if (!TextUtils.isEmpty(shareEntity.coverLocal)) {
                                coverBitmap = BitmapFactory.decodeFile(shareEntity.coverLocal);
                                msg.mediaObject = new WXImageObject(coverBitmap);
                                msg.thumbData = Util.compressToBytes(coverBitmap, true);
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("img");
                            req.message = msg;
                            req.scene = scene;
                            if (!mIsDetach) {
                                mIWXAPI.sendReq(req);
                            }
                        } else if (shareEntity.type == 3) {
                            // The mini-program message wraps shareEntity.wxMiniProgramObject and
                            // uses the URL, not the text, as its description.
                            msg = new WXMediaMessage(shareEntity.wxMiniProgramObject);
                            msg.title = shareEntity.title;
                            msg.description = shareEntity.url;
                            // 设置预览位图数据
                            if (shareEntity.coverBitmap != null) {
                                msg.thumbData = Util.compressToBytes(shareEntity.coverBitmap, true);
                            } else if (!TextUtils.isEmpty(shareEntity.coverLocal)) {
                                msg.thumbData = Util.compressToBytes(BitmapFactory.decodeFile(shareEntity.coverLocal), true);
                            } else {
                                coverBitmap = null;
                                try {
                                    URL url = new URL(shareEntity.coverUrl);
                                    coverBitmap = BitmapFactory.decodeStream(url.openStream());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (coverBitmap != null) {
                                    msg.thumbData = Util.compressToBytes(coverBitmap, true);
                                }
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("miniProgram");
                            req.message = msg;
                            req.scene = scene;
                            if (!mIsDetach) {
                                mIWXAPI.sendReq(req);
                            }
                        } else {
                            // 网页分享
                            if (shareEntity.coverBitmap != null) {
                                msg = new WXMediaMessage();
                                msg.thumbData = Util.compressToBytes(scaleBitmap(shareEntity.coverBitmap), true);
                            } else if (!TextUtils.isEmpty(shareEntity.coverUrl)) {
                                msg = new WXMediaMessage();
                                coverBitmap = null;
                                try {
                                    URL url = new URL(shareEntity.coverUrl);
                                    coverBitmap = BitmapFactory.decodeStream(url.openStream());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (coverBitmap != null) {
                                    msg.thumbData = Util.compressToBytes(scaleBitmap(coverBitmap), true);
                                }
                            } else if (!TextUtils.isEmpty(shareEntity.coverLocal)) {
                                msg = new WXMediaMessage();
                                coverBitmap = BitmapFactory.decodeFile(shareEntity.coverLocal);
                                if (coverBitmap != null) {
                                    msg.thumbData = Util.compressToBytes(scaleBitmap(coverBitmap), true);
                                }
                            } else {
                                msg = new WXMediaMessage();
                            }

                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = shareEntity.url;
                            msg.mediaObject = webpage;
                            msg.title = shareEntity.title;
                            msg.description = shareEntity.text;

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            req.scene = scene;
                            if (!mIsDetach) {
                                mIWXAPI.sendReq(req);
                            }
                        }
                    }
                }).start();
            }
        } else {
            // Reported immediately on the caller's thread with the not-installed message.
            shareCallback.onError(mContext.getString(R.string.lib_loginshare_wechat_not_install), "");
        }
    }

    /**
     * 打开微信小程序
     *
     * @param params 参数
     */
    public void launchMiniProgram(@NonNull LaunchMiniProgramParams params) {

        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 29636, new Class[]{LaunchMiniProgramParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Relies on init having created mIWXAPI. When WeChat is missing it only shows a toast, and
        // no ShareCallback is involved.
        if (mIWXAPI.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = params.userName; // 小程序原始id
            req.path = params.path;                  // 小程序页面路径
            req.miniprogramType = params.type;// 小程序版本类型
            mIWXAPI.sendReq(req);
        } else {
            ToastUtils.show(mContext.getString(R.string.lib_loginshare_wechat_not_install));
        }
    }

    /**
     * 打开微信小程序参数
     */
    public static class LaunchMiniProgramParams {
        public String userName;
        public String path;
        public int type;
    }

}
