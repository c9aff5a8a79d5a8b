/*
 * Shares a ShareEntity to QQ or Qzone through the Tencent SDK and reports the outcome to a
 * ShareCallback. init must run first, because it stores the Activity and creates the Tencent
 * instance that share and detach use. share builds the SDK Bundle on a worker thread, since a
 * cover may be downloaded or written to disk, and then posts either the SDK call or an error back
 * to the UI thread. The SDK's result returns through onActivityResult, which passes this object as
 * the IUiListener, so onComplete, onError and onCancel forward to the callback saved by the latest
 * share call. Each method except runOnUiThreadIfAttached first asks PatchProxy whether the call is
 * handled there, and returns early if so.
 */
package com.fz.lib.loginshare.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.R;
import com.fz.lib.loginshare.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Implements IUiListener so the same object can be passed to shareToQQ, shareToQzone and
 * Tencent.onActivityResultData as the result listener.
 */
public class QQShare implements IShare, IUiListener {

    public static final String TAG = "QQShare";
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; when the returned result
     * reports isSupported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in init from config.qqAppKey; share and detach use it without a null check, so init
     * must come first.
     */
    public Tencent mTencent;
    /**
     * Set in init and cleared in detach; UI-thread posts check it so they do nothing once
     * detached, while the not-installed path, the default case and onError dereference it directly
     * and therefore need init to have run.
     */
    public Activity mActivity;
    /**
     * Overwritten by each share call, so the IUiListener methods report to whichever callback was
     * stored last.
     */
    public ShareCallback mShareCallback;

    @Override
    public void init(@NonNull Context context, @NonNull ShareConfig config) {
        if (PatchProxy.proxy(new Object[]{context, config}, this, changeQuickRedirect, false, 29606, new Class[]{Context.class, ShareConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only an Activity is accepted because the SDK share calls and runOnUiThread need one; any
        // other Context throws IllegalArgumentException.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("QQLogin init need Activity");
        }
        mActivity = (Activity) context;
        mTencent = Tencent.createInstance(config.qqAppKey, context);
    }

    @Override
    public void detach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing mActivity makes UI-thread posts still pending from share or shareHdQQ drop
        // their work.
        mTencent.releaseResource();
        mActivity = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 29608, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Request codes of the Tencent SDK's QQ and Qzone share activities
        if (requestCode == 10103 || requestCode == 10104) {
            // The SDK parses data and answers through onComplete, onError or onCancel on this
            // object.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
    }

    @Override
    public void share(@NonNull final Context context, final int type, @NonNull final ShareEntity shareEntity, @NonNull final ShareCallback shareCallback) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(type), shareEntity, shareCallback}, this, changeQuickRedirect, false, 29607, new Class[]{Context.class, Integer.TYPE, ShareEntity.class, ShareCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        mShareCallback = shareCallback;
        // If the QQ package is absent, the error is reported at once on the calling thread and no
        // worker thread starts.
        if (isHdQQ(context)) {
            // A worker thread is needed because the coverUrl branches open a network stream and
            // several branches write a bitmap to disk; Android forbids network I/O on the main
            // thread.
            new Thread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29615, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The worker finishes filling this bundle before handing it to a UI-thread
                    // runnable, so the two threads never write it at the same time.
                    final Bundle bundle = new Bundle();
                    bundle.putString("title", shareEntity.title);
                    bundle.putString("summary", shareEntity.text);
                    bundle.putString("targetUrl", shareEntity.url);
                    // req_type is set here only for audio (2) and image (5); text entities get
                    // none unless case 2 adds 1.
                    if (shareEntity.type == ShareEntity.TYPE_AUDIO) {
                        bundle.putInt("req_type", 2);
                    } else if (shareEntity.type == ShareEntity.TYPE_IMAGE) {
                        bundle.putInt("req_type", 5);
                    }
                    // Without an appName, the name field of the application's ApplicationInfo is
                    // sent instead.
                    if (TextUtils.isEmpty(shareEntity.appName)) {
                        bundle.putString("appName", mActivity.getApplication().getApplicationInfo().name);
                    } else {
                        bundle.putString("appName", shareEntity.appName);
                    }
                    // Records whether the bundle is ready; when it stays false, the UI runnable
                    // reports "no image" instead of calling the SDK.
                    boolean init = false;
                    switch (type) {
                        case 1:
                            // Text entities take the first non-empty of coverLocal, coverUrl
                            // (passed on as a remote URL, not downloaded) or coverBitmap (saved to
                            // a local file). With none of them, or if saving fails, init stays
                            // false; for example, a text entity with only a title and url ends in
                            // "no image".
                            if (shareEntity.type != ShareEntity.TYPE_IMAGE && shareEntity.type != ShareEntity.TYPE_AUDIO) {
                                if (!TextUtils.isEmpty(shareEntity.coverLocal)) {
                                    bundle.putString("imageLocalUrl", shareEntity.coverLocal);
                                    init = true;
                                } else if (!TextUtils.isEmpty(shareEntity.coverUrl)) {
                                    bundle.putString("imageUrl", shareEntity.coverUrl);
                                    init = true;
                                } else if (shareEntity.coverBitmap != null) {
                                    try {
                                        String path = Util.saveImage(context, shareEntity.coverBitmap);
                                        FZLogger.info(path);
                                        bundle.putString("imageLocalUrl", path);
                                        init = true;
                                    } catch (Exception ex) {
                                        FZLogger.error(ex.getMessage());
                                    }
                                }
                            } else {
                                // Audio also sends musicDataUrl as audio_url.
                                if (shareEntity.type == ShareEntity.TYPE_AUDIO) {
                                    bundle.putString("audio_url", shareEntity.musicDataUrl);
                                }

                                // Image and audio entities try coverLocal, then coverBitmap, then
                                // coverUrl, which here is downloaded and saved locally rather than
                                // passed as a URL. With no cover source at all, init becomes true
                                // and the SDK gets no image.
                                if (!TextUtils.isEmpty(shareEntity.coverLocal)) {
                                    bundle.putString("imageLocalUrl", shareEntity.coverLocal);
                                    init = true;
                                } else if (shareEntity.coverBitmap != null) {
                                    try {
                                        String path = Util.saveImage(context, shareEntity.coverBitmap);
                                        FZLogger.info(path);
                                        bundle.putString("imageLocalUrl", path);
                                        init = true;
                                    } catch (Exception ex) {
                                        FZLogger.error(ex.getMessage());
                                    }
                                } else if (!TextUtils.isEmpty(shareEntity.coverUrl)) {
                                    Bitmap bitmap = null;
                                    boolean decoded = true;
                                    try {
                                        // decodeStream returns null for data it cannot decode, and
                                        // an IOException also leaves bitmap null; either way
                                        // nothing is saved and init stays false.
                                        bitmap = BitmapFactory.decodeStream(new URL(shareEntity.coverUrl).openStream());
                                    } catch (IOException e) {
                                        FZLogger.error(e.getMessage());
                                        decoded = false;
                                    }
                                    if (bitmap != null) {
                                        try {
                                            bundle.putString("imageLocalUrl", Util.saveImage(context, bitmap));
                                            // decoded is always true here, since bitmap can only
                                            // be non-null when no IOException occurred.
                                            init = decoded;
                                        } catch (Exception ex) {
                                            FZLogger.error(ex.getMessage());
                                        }
                                    }
                                } else {
                                    init = true;
                                }
                            }
                            // Copied to a final local because the anonymous Runnable can capture
                            // only effectively final variables.
                            final boolean finalInit4 = init;
                            // Both the SDK call and the "no image" error are posted back to the UI
                            // thread. Nothing is posted once detach has cleared the Activity.
                            runOnUiThreadIfAttached(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29616, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // Checked again on the UI thread because detach may run after
                                    // the post but before this runnable executes.
                                    if (mActivity == null) {
                                        return;
                                    }
                                    if (finalInit4) {
                                        mTencent.shareToQQ(mActivity, bundle, QQShare.this);
                                    } else {
                                        shareCallback.onError("no image", "0");
                                    }
                                }
                            });
                            break;
                        case 2:
                            // Text entities go to Qzone with req_type 1, and coverLocal or
                            // coverUrl is wrapped in a one-element list.
                            if (shareEntity.type != ShareEntity.TYPE_IMAGE && shareEntity.type != ShareEntity.TYPE_AUDIO) {
                                bundle.putInt("req_type", 1);
                                ArrayList<String> imageUrls = new ArrayList<>();
                                if (!TextUtils.isEmpty(shareEntity.coverLocal)) {
                                    imageUrls.add(shareEntity.coverLocal);
                                    bundle.putStringArrayList("imageLocalUrl", imageUrls);
                                    init = true;
                                } else if (!TextUtils.isEmpty(shareEntity.coverUrl)) {
                                    imageUrls.add(shareEntity.coverUrl);
                                    bundle.putStringArrayList("imageUrl", imageUrls);
                                    init = true;
                                } else if (shareEntity.coverBitmap != null) {
                                    try {
                                        String path = Util.saveImage(context, shareEntity.coverBitmap);
                                        FZLogger.info(path);
                                        bundle.putString("imageLocalUrl", path);
                                        init = true;
                                    } catch (Exception ex) {
                                        shareCallback.onError(ex.getMessage(), "0");
                                    }
                                }
                                boolean finalInit2 = init;
                                runOnUiThreadIfAttached(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29618, new Class[0], Void.TYPE).isSupported) {
                                            return;
                                        }
                                        if (mActivity == null) {
                                            return;
                                        }
                                        if (finalInit2) {
                                            mTencent.shareToQzone(mActivity, bundle, QQShare.this);
                                        } else {
                                            shareCallback.onError("no image", "0");
                                        }
                                    }
                                });
                            } else {
                                // Image and audio entities in case 2 use the same cover order and
                                // download as case 1, but add cflag 1 and call shareToQQ.
                                if (shareEntity.type == ShareEntity.TYPE_AUDIO) {
                                    bundle.putString("audio_url", shareEntity.musicDataUrl);
                                }
                                bundle.putInt("cflag", 1);

                                if (!TextUtils.isEmpty(shareEntity.coverLocal)) {
                                    bundle.putString("imageLocalUrl", shareEntity.coverLocal);
                                    init = true;
                                } else if (shareEntity.coverBitmap != null) {
                                    try {
                                        bundle.putString("imageLocalUrl", Util.saveImage(context, shareEntity.coverBitmap));
                                        init = true;
                                    } catch (Exception ex) {
                                        FZLogger.error(ex.getMessage());
                                    }
                                } else if (!TextUtils.isEmpty(shareEntity.coverUrl)) {
                                    Bitmap bitmap = null;
                                    boolean decoded = true;
                                    try {
                                        bitmap = BitmapFactory.decodeStream(new URL(shareEntity.coverUrl).openStream());
                                    } catch (IOException e) {
                                        FZLogger.error(e.getMessage());
                                        decoded = false;
                                    }
                                    if (bitmap != null) {
                                        try {
                                            bundle.putString("imageLocalUrl", Util.saveImage(context, bitmap));
                                            init = decoded;
                                        } catch (Exception ex) {
                                            FZLogger.error(ex.getMessage());
                                        }
                                    }
                                } else {
                                    init = true;
                                }
                                final boolean finalInit3 = init;
                                runOnUiThreadIfAttached(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29617, new Class[0], Void.TYPE).isSupported) {
                                            return;
                                        }
                                        if (mActivity == null) {
                                            return;
                                        }
                                        if (finalInit3) {
                                            mTencent.shareToQQ(mActivity, bundle, QQShare.this);
                                        } else {
                                            shareCallback.onError("no image", "0");
                                        }
                                    }
                                });
                            }
                            break;
                        // Any type other than 1 or 2 ends here; this post goes through mActivity
                        // directly rather than through runOnUiThreadIfAttached.
                        default:
                            mActivity.runOnUiThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29619, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    shareCallback.onError("invalid type", "");
                                }
                            });
                    }

                }

            }).start();
        } else {
            // Reached when isHdQQ returns false; mActivity supplies the localized message, so init
            // must have run.
            shareCallback.onError(mActivity.getString(R.string.lib_loginshare_qq_not_install), "");
        }
    }

    @Override
    public void onComplete(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 29610, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        mShareCallback.onSuccess();

    }

    @Override
    public void onError(final UiError uiError) {
        if (PatchProxy.proxy(new Object[]{uiError}, this, changeQuickRedirect, false, 29611, new Class[]{UiError.class}, Void.TYPE).isSupported) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29620, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mShareCallback.onError(uiError.errorMessage, String.valueOf(uiError.errorCode));
            }
        });
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mShareCallback.onCancel();
    }

    // Checks whether the regular QQ app is installed
    private boolean isHdQQ(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 29613, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", PackageManager.GET_GIDS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Posts r to the UI thread, or nothing once detach has cleared the Activity. */
    private void runOnUiThreadIfAttached(Runnable r) {
        // Read once into a local so that a detach on another thread between the null check and the
        // call cannot cause a NullPointerException.
        final Activity activity = mActivity;
        if (activity != null) {
            activity.runOnUiThread(r);
        }
    }

    /**
     * Shares through a system ACTION_SEND chooser aimed at the com.tencent.minihd.qq package
     * instead of the Tencent SDK, working on a worker thread. Success is reported as soon as the
     * chooser starts, not when the user finishes sharing.
     */
    private void shareHdQQ(final Context context, final ShareEntity shareEntity, final ShareCallback shareCallback) {
        if (PatchProxy.proxy(new Object[]{context, shareEntity, shareCallback}, this, changeQuickRedirect, false, 29614, new Class[]{Context.class, ShareEntity.class, ShareCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        final String HD_QQ_PACKAGE_NAME = "com.tencent.minihd.qq";
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29621, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, shareEntity.title);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(HD_QQ_PACKAGE_NAME);
                String errorMessage = null;
                // Image entities attach EXTRA_STREAM from coverBitmap (inserted into MediaStore),
                // an existing coverLocal file, or a downloaded coverUrl. A missing file,
                // undecodable data or an IOException sets errorMessage, and with no source at all
                // the intent goes out without a stream.
                if (shareEntity.type == ShareEntity.TYPE_IMAGE) {
                    if (shareEntity.coverBitmap != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), shareEntity.coverBitmap, null, null)));
                    } else if (!TextUtils.isEmpty(shareEntity.coverLocal)) {
                        File cover = new File(shareEntity.coverLocal);
                        if (cover.exists()) {
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(cover));
                        } else {
                            errorMessage = context.getString(R.string.lib_loginshare_no_picture);
                        }
                    } else if (!TextUtils.isEmpty(shareEntity.coverUrl)) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(new URL(shareEntity.coverUrl).openStream());
                            if (bitmap != null) {
                                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null)));
                            } else {
                                errorMessage = context.getString(R.string.lib_loginshare_no_picture);
                            }

                        } catch (IOException ex) {
                            errorMessage = context.getString(R.string.lib_loginshare_no_picture);
                        }
                    }
                    intent.setType("image/*");
                } else if (shareEntity.type == ShareEntity.TYPE_IMAGE_TEXT_URL) {
                    // Text and url are joined by a newline; for example, text "Hi" and url "u"
                    // give "Hi", a newline, then "u".
                    intent.putExtra(Intent.EXTRA_TEXT, shareEntity.text + "\n" + shareEntity.url);
                } else {
                    intent.putExtra(Intent.EXTRA_TEXT, shareEntity.text);
                }
                // Nothing is posted once detach has cleared the Activity.
                if (TextUtils.isEmpty(errorMessage)) {
                    Intent dialogIntent = Intent.createChooser(intent, "分享到");
                    // If the chooser is null, the method returns without calling the callback.
                    if (dialogIntent == null) {
                        return;
                    }
                    context.startActivity(dialogIntent);
                    runOnUiThreadIfAttached(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29622, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            shareCallback.onSuccess();
                        }
                    });
                } else {
                    final String finalErrorMessage = errorMessage;
                    runOnUiThreadIfAttached(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29623, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            shareCallback.onError(finalErrorMessage, "");
                        }
                    });

                }
            }
        }).start();
    }
}
