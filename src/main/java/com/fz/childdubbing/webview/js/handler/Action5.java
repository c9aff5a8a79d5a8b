/*
 * Handles the page's share action (code 5) on the UI thread. It stores the picture, link and audio
 * URL the page sent, then prepares a cover bitmap: for type 2 it decodes an inline base64 image,
 * and for other non-3 types it downloads the picture to a cache file. When app_share is 1 it shows
 * the share button and waits for a tap; when 0 it hides the button and opens the share dialog at
 * once. The fields carry state from handlerAction and downloadImage into share, and they are kept
 * between actions. A successful share calls the page's WebShareSuccess function.
 */
package com.fz.childdubbing.webview.js.handler;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.arthenica.mobileffmpeg.R;
import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.TreeMap;

public class Action5 implements IJSHander {

    public Activity mActivity;
    public View mShareView;
    public WebView mWebView;
    /**
     * Cover bitmap read by share. It is set synchronously for type 2 and later by downloadImage's
     * onDone for the download path. It is not reset at the start of an action, so it only changes
     * when a later decode replaces it.
     */
    public Bitmap mBitmap;
    /**
     * Either a base64 image (type 2) or an image URL (other types), exactly as the page sent it in
     * action.pic.
     */
    public String mSharePic;
    public String mShareUrl;
    /**
     * Audio URL from action.audioUrl; share reads it only when the action type is 3.
     */
    public String mShareMusicUrl;
    public static final String TAG = "Action5";

    /**
     * mShareView is the button shown when app_share is 1; every such action replaces its click
     * listener.
     */
    public Action5(Activity activity, WebView webView, View mShareView) {
        mActivity = activity;
        mWebView = webView;
        this.mShareView = mShareView;
    }

    @Override
    public int getAction() {
        return 5;
    }

    @Override
    public boolean handlerAction(FZJsAction action) {
        FZLogger.debug(TAG, "action share url == " + action.url);
        // All view and dialog work is posted to the UI thread, so handlerAction returns true
        // before the Runnable has run.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (action.app_share == 1) {
                    FZLogger.debug(TAG, "jsAction.app_share == 1, type == " + action.type);
                    mSharePic = action.pic;
                    mShareUrl = action.url;
                    // The button's background and visibility are set again on every app_share 1
                    // action, because an earlier app_share 0 action may have hidden it.
                    mShareView.setBackgroundResource(R.drawable.ic_shiwu_yinpin_fengmian);
                    mShareView.setVisibility(View.VISIBLE);
                    // Type 3 is an audio share and stores only the audio URL; share later picks
                    // its cover. Type 2 treats pic as base64 data.
                    if (action.type == 3) {
                        mShareMusicUrl = action.audioUrl;

                    } else if (action.type == 2) {
                        mBitmap = base64ToBitmap(mSharePic);
                    } else {
                        // Any other type downloads pic only when url is non-null. For example,
                        // type 1 with a null url starts no download and leaves mShareUrl null.
                        if (action.url != null) {
                            mShareUrl = action.url;
                            downloadImage(mSharePic);
                        }
                    }
                    // The listener captures this action for title and desc, but it reads the
                    // mShare fields only when tapped, so a later action's values are the ones
                    // used.
                    mShareView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            share(action);
                        }
                    });
                } else if (action.app_share == 0) {
                    FZLogger.debug(TAG, "jsAction.app_share == 0, type == " + action.type);
                    mShareView.setVisibility(View.GONE);
                    mSharePic = action.pic;
                    mShareUrl = action.url;
                    if (action.type == 3) {
                        mShareMusicUrl = action.audioUrl;
                    } else if (action.type == 2) {
                        mBitmap = base64ToBitmap(mSharePic);
                    } else {
                        if (action.url != null) {
                            mShareUrl = action.url;
                            downloadImage(mSharePic);
                        }
                    }
                    // Opens the dialog right away. The download started above finishes
                    // asynchronously and sets mBitmap through onDone.
                    share(action);
                } else {
                    // Any other app_share value only hides the button and does not share.
                    mShareView.setVisibility(View.GONE);
                }

            }
        });

        return true;
    }

    /**
     * A null or empty URL returns without changing anything. Every download goes to the same
     * share_pic cache file, so the old file is deleted first and each picture replaces the last.
     */
    public void downloadImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final File sharePic = new File(IFileConstants.APP_GENERATE_CACHE_DIR + "/share_pic");
        if (sharePic.exists()) {
            sharePic.delete();
        }
        // Only onDone acts. An error, cancel or pause leaves mBitmap as it was.
        FZTransManager.getInstance().download(url, sharePic.getPath()).setListener(new IDownloadListener() {
            @Override
            public void onPending() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onDownloading(long totalSize, int percent) {

            }

            @Override
            public void onError(DownloadErrorInfo downloadErrorInfo) {

            }

            @Override
            public void onDone(String path) {
                try {
                    FZLogger.debug(TAG, "图片下载成功");
                    // Reads the fixed sharePic file rather than the path passed in. Any exception
                    // while opening or decoding is printed and swallowed.
                    FileInputStream fileInputStream = new FileInputStream(sharePic);
                    mBitmap = BitmapFactory.decodeStream(fileInputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel(boolean isCancel, String errorMsg) {

            }
        }).start();
    }

    @Override
    public void onDestory() {

    }

    /**
     * 把base64图片格式  转为 bitmap 文件
     * return bitmap对象
     */
    private Bitmap base64ToBitmap(String base64Data) {

        // A null argument throws NullPointerException inside the try and returns null. Bad base64
        // is also caught, and decodeByteArray returns null for bytes it cannot decode.
        try {

            // Strips one of the listed data-URI prefixes, so "data:image/jpeg;base64,XYZ" becomes
            // "XYZ". Any other prefix is left in the string that gets decoded.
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
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Builds one ShareEntity from the stored fields plus the action's title and desc, chooses a
     * cover, then lets the user pick a channel in the dialog.
     */
    private void share(FZJsAction jsAction) {
        final ShareEntity shareEntity = new ShareEntity();
        shareEntity.url = mShareUrl;
        shareEntity.text = jsAction.desc;
        shareEntity.title = jsAction.title;
        FZLogger.debug(TAG, "调起分享, title == " + jsAction.title
                + "\n text == " + jsAction.desc
                + "\n url == " + mShareUrl);
        // Type 3 becomes entity type 2 carrying the audio URL. The cover is mBitmap if present,
        // otherwise the pic URL, otherwise the launcher icon plus the fixed logo URL.
        if (jsAction.type == 3) {
            FZLogger.debug(TAG, "分享bitmap");
            shareEntity.type = 2;
            shareEntity.musicDataUrl = mShareMusicUrl;
            if (mBitmap != null) {
                shareEntity.coverBitmap = mBitmap;
            } else if (!TextUtils.isEmpty(mSharePic)) {
                shareEntity.coverUrl = mSharePic;
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                shareEntity.coverUrl = "http://cdn.example/ic_app_logo.png";
                shareEntity.coverBitmap = bitmap;
            }
        } else if (mBitmap != null && jsAction.type == 2) {
            FZLogger.debug(TAG, "分享bitmap");
            shareEntity.type = 1;
            shareEntity.coverBitmap = mBitmap;
        } else if (!TextUtils.isEmpty(mSharePic)) {
            FZLogger.debug(TAG, "分享图片地址");
            shareEntity.coverUrl = mSharePic;
        } else {
            FZLogger.debug(TAG, "默认分享");
            Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
            shareEntity.coverUrl = "http://cdn.example/ic_app_logo.png";
            shareEntity.coverBitmap = bitmap;
        }
        // The dialog maps the chosen item to the numeric channel code t that ShareProxy expects.
        new FZShareDialog(mActivity, new ShareDialog.ShareListener() {
            @Override
            public void onShare(ShareDialog.ShareItem type) {
                int t;
                switch (type) {
                    case FRIENDS:
                        t = 4;
                        // The FRIENDS item also replaces the title with desc on the shared entity,
                        // so the changed title stays for any later pick from this dialog.
                        shareEntity.title = jsAction.desc;
                        break;
                    case WEIBO:
                        t = 5;
                        break;
                    case QZONE:
                        t = 2;
                        break;
                    case WECHAT:
                        t = 3;
                        break;
                    case QQ:
                        t = 1;
                        break;
                    // Any other item falls back to code 3.
                    default:
                        t = 3;
                        break;
                }

                ShareProxy.getInstance().share(mActivity, t, shareEntity, new ShareCallback() {
                            @Override
                            public void onSuccess() {
                                FZToast.showShortToast(mActivity, "分享成功");
                                // The APP-VERSION header goes with the javascript: URL, which runs
                                // WebShareSuccess in the current page.
                                TreeMap<String, String> headers = new TreeMap<>();
                                headers.put("APP-VERSION", FZUtils.getVersionName(mActivity));
                                mWebView.loadUrl("javascript:WebShareSuccess()",headers);
                            }

                            @Override
                            public void onError(String msg, String code) {
                                FZToast.showShortToast(mActivity, "分享错误");
                                FZLogger.error(TAG, "msg == " + msg + ", code == " + code);
                            }

                            @Override
                            public void onCancel() {
                                FZToast.showShortToast(mActivity, "分享取消");
                            }
                        }
                );
            }
        }).show();
    }
}
