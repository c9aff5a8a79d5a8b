/*
 * Saves an image offered by the web page into the app's image cache directory and makes it visible
 * to the gallery. The action's JSON content is parsed into a module that may hold a base64 image,
 * a picture URL, or both. A base64 image is decoded and written synchronously; a URL is downloaded
 * asynchronously through the transfer manager, whose completion callback notifies the gallery and
 * shows the toast. The context is shared with that callback and cleared in onDestory, so a
 * download finishing later skips all user-visible work.
 */
package com.fz.childdubbing.webview.js.handler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.bean.FZJsActionModule;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.download2.IDownloadListener2;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * info: 保存图片
 */
public class Action26 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "Action26";
    /**
     * Set to null by onDestory; each step that touches the gallery or shows a toast checks it
     * first.
     */
    public Context mContext;
    /**
     * Holds the most recently parsed content; the download callback reads picUrl from this field
     * when it fires, not from a copy taken when the download began.
     */
    public FZJsActionModule fzJsActionModule = null;

    public Action26(Context context) {
        mContext = context;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 594, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Empty content returns false so the caller knows nothing was handled; otherwise the
            // method returns true even if a save below fails.
            if (TextUtils.isEmpty(jsAction.content)) return false;

            fzJsActionModule = new Gson().fromJson(jsAction.content, FZJsActionModule.class);
            if (!TextUtils.isEmpty(fzJsActionModule.base64Url)) {
                try {
                    FZLogger.debug(TAG, "base64转url");
                    // The file name is derived from the base64 string itself through
                    // FZUtils.getFileName, inside the image cache directory, with ".jpg" appended.
                    String name = getSavePath(fzJsActionModule.base64Url);
                    // Quality 100 is passed to saveBitmap; the bitmap is whatever base64ToBitmap
                    // returns, which may be null when decoding failed.
                    Utils.saveBitmap(base64ToBitmap(fzJsActionModule.base64Url), name, 100);
                    if (mContext != null) {
                        FZLogger.debug(TAG, "base64转url并保存成功, name == " + name);

                        // 最后通知图库更新
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(name))));
                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), name, "picture", "description");
                        FZToast.showShortToast(mContext, "保存成功");
                    }
                } catch (IOException e) {
                    // Any IOException from saving or inserting is only printed: no error toast is
                    // shown and the method still returns true.
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(fzJsActionModule.picUrl)) {
                // The download target uses the same naming rule as the base64 path; start() is
                // called after the listener is attached, and handlerAction returns before the file
                // exists.
                FZTransManager.getInstance().download(fzJsActionModule.picUrl, getSavePath(fzJsActionModule.picUrl), new IDownloadListener2() {

                    @Override
                    public void onPending() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 597, new Class[0], Void.TYPE).isSupported) {
                            return;
                        } else {
                            FZLogger.debug(TAG, "开始下载图片:" + fzJsActionModule.picUrl);
                        }
                    }

                    @Override
                    public void onDownloading(float speed, int percent) {
                    }

                    @Override
                    public void onDone(String absolutePath) {
                        if (PatchProxy.proxy(new Object[]{absolutePath}, this, changeQuickRedirect, false, 598, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        } else {
                            if (mContext != null) {
                                // On success the toast comes first here, then the gallery is
                                // notified, the reverse of the base64 path.
                                FZLogger.debug(TAG, "图片下载成功, name == " + absolutePath);
                                FZToast.showShortToast(mContext, "保存成功");

                                // 最后通知图库更新
                                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(absolutePath))));
                                try {
                                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), absolutePath, "picture", "description");
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // Download errors are ignored, so a failed download shows nothing to the user.
                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onWaiting() {
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onGetSize(long size) {
                    }
                }).start();
            }
            return true;
        }
    }

    /**
     * @return 将base64字符解码为Bitmap，失败时为null
     */
    private Bitmap base64ToBitmap(String base64Data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{base64Data}, this, changeQuickRedirect, false, 595, new Class[]{String.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        } else {
            try {
                // Only these four data-URI headers are stripped; for example
                // "data:image/png;base64,AAAA" becomes "AAAA". Any other header stays in the
                // string, Base64.decode then throws, and the catch below returns null.
                if (base64Data.startsWith("data:image/png;base64,")) {
                    base64Data = base64Data.replace("data:image/png;base64,", "");
                } else if (base64Data.startsWith("data:image/jpg;base64,")) {
                    base64Data = base64Data.replace("data:image/jpg;base64,", "");
                } else if (base64Data.startsWith("data:image/jepg;base64,")) {
                    base64Data = base64Data.replace("data:image/jepg;base64,", "");
                } else if (base64Data.startsWith("data:image/jpeg;base64,")) {
                    base64Data = base64Data.replace("data:image/jpeg;base64,", "");
                }
                byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
                // BitmapFactory returns null for bytes that are not a decodable image, which also
                // ends as a null result.
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Creates the image cache directory if needed and returns a path there; the result always ends
     * in ".jpg" whatever the source format, and the same URL always maps to the same path, so a
     * repeated save overwrites the earlier file.
     */
    private String getSavePath(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 596, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            FZUtils.makeDirs(IFileConstants.APP_IMAGE_CACHE_DIR);
            return IFileConstants.APP_IMAGE_CACHE_DIR + "/" + FZUtils.getFileName(url) + ".jpg";
        }
    }

    @Override
    public int getAction() {
        return 26;
    }

    @Override
    public void onDestory() {
        // Dropping the context stops this handler from holding it and makes any pending download
        // callback skip its toast and gallery update.
        mContext = null;
    }
}
