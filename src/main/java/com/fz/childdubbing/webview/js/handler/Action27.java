/*
 * Handles share requests that a web page sends as action 27. handlerAction parses the JSON into
 * FZJsActionModule and, on the UI thread, does one of three things: it shows a share button
 * (app_share 1), shares at once (app_share 0), or hides the button. The cover comes from a
 * downloaded picture, a decoded base64 data URI, or the launcher icon plus a fixed logo URL.
 * shareNew opens a platform dialog, while shareSingle shares straight to the platform the page
 * named in choose, and both report back to the page through doJavascript. All state lives in
 * fields, so each new request overwrites the last, and mHandlerImage lets a finished download
 * trigger a share that is waiting for it.
 */
package com.fz.childdubbing.webview.js.handler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.mobileffmpeg.R;
import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.bean.FZJsActionModule;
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
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享
 */
public class Action27 implements IJSHander {
    public static final String TAG = "Action27";
    public FZJsAction mJsAction;
    /**
     * Set true only on the app_share 0 paths that start a download, so onDone or onError runs the
     * share and then clears it; the button path leaves it false, so the download just fills
     * mBitmap.
     */
    public boolean mHandlerImage;//是否需要预下载
    public String mSharePic;//分享图片
    public String mShareUrl;//分享URL
    public String mShareMusicUrl;//分享音频地址
    /**
     * Parsed request, read later by shareNew, shareSingle and the download callbacks, so a newer
     * handlerAction call changes what a pending callback sees.
     */
    public FZJsActionModule fzJsActionModule;
    /**
     * Cover decoded from base64Url or from a finished download; handlerAction never clears it.
     * When non-null it takes priority over mSharePic for type 3, and it is required for the bitmap
     * branch of type 2.
     */
    public Bitmap mBitmap;
    public AppCompatActivity mActivity;
    public View mShareView;
    public WebView mWebView;

    /**
     * shareView is the button whose visibility and click action handlerAction sets from app_share.
     */
    public Action27(AppCompatActivity activity, WebView webView, View shareView) {
        this.mActivity = activity;
        this.mWebView = webView;
        this.mShareView = shareView;
    }


    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        mJsAction = jsAction;
        if (TextUtils.isEmpty(jsAction.content)) {
            return false;
        }
        Gson gson = new Gson();
        fzJsActionModule = gson.fromJson(jsAction.content, FZJsActionModule.class);
        // The view changes and dialogs need the UI thread; runOnUiThread runs the block
        // immediately if already on it and posts it otherwise.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Button mode: prepare the cover now and share only when the user taps, so a
                // download started here just fills mBitmap before the tap.
                if (fzJsActionModule.app_share == 1) {
                    mShareView.setVisibility(View.VISIBLE);
                    FZLogger.debug(TAG, "fzJsActionModule.app_share == 1, type == " + fzJsActionModule.type);
                    mSharePic = fzJsActionModule.pic;
                    // Type 3 is a music share: link plus audio URL. The cover is downloaded from
                    // pic, or decoded from base64Url when pic is empty.
                    if (fzJsActionModule.type == 3) {
                        mShareUrl = fzJsActionModule.url;
                        mShareMusicUrl = fzJsActionModule.audioUrl;
                        if (!TextUtils.isEmpty(fzJsActionModule.pic)) {
                            downloadImage(fzJsActionModule.pic);
                        } else {
                            // mSharePic now holds the data URI, so if decoding yields null,
                            // shareNew falls through and passes this string as coverUrl.
                            mSharePic = fzJsActionModule.base64Url;
                            mBitmap = base64ToBitmap(mSharePic);
                        }
                    } else if (fzJsActionModule.type == 2) {
                        if (!TextUtils.isEmpty(fzJsActionModule.pic)) {
                            downloadImage(fzJsActionModule.pic);
                        } else {
                            mSharePic = fzJsActionModule.base64Url;
                            mBitmap = base64ToBitmap(mSharePic);
                        }
                    } else {
                        // Other types act only when url is non-null. If pic is empty,
                        // downloadImage returns at once and the later share uses the launcher icon
                        // fallback.
                        if (fzJsActionModule.url != null) {
                            mShareUrl = fzJsActionModule.url;
                            downloadImage(mSharePic);
                        }
                    }
                    // Shows the share icon and routes taps to the dialog flow in shareNew.
                    mShareView.setBackgroundResource(R.drawable.ic_chat_share);
                    mShareView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareNew();
                        }
                    });
                } else if (fzJsActionModule.app_share == 0) {
                    // Immediate mode: choose 0 opens the platform dialog via shareNew, and any
                    // other choose shares directly via shareSingle.
                    mShareView.setVisibility(View.GONE);
                    FZLogger.debug(TAG, "fzJsActionModule.app_share == 0, type == " + fzJsActionModule.type);
                    if (fzJsActionModule.choose == 0) {
                        mSharePic = fzJsActionModule.pic;
                        if (fzJsActionModule.type == 3) {
                            mShareUrl = fzJsActionModule.url;
                            mShareMusicUrl = fzJsActionModule.audioUrl;
                            // Without a pic the base64 cover decodes synchronously and the share
                            // happens now; with one, the share waits for the download callback.
                            if (TextUtils.isEmpty(fzJsActionModule.pic)) {
                                mSharePic = fzJsActionModule.base64Url;
                                mBitmap = base64ToBitmap(mSharePic);
                                shareNew();
                            } else {
                                mHandlerImage = true;
                                downloadImage(fzJsActionModule.pic);
                            }
                        } else if (fzJsActionModule.type == 2) {
                            if (TextUtils.isEmpty(fzJsActionModule.pic)) {
                                mSharePic = fzJsActionModule.base64Url;
                                mBitmap = base64ToBitmap(mSharePic);
                                shareNew();
                            } else {
                                mHandlerImage = true;
                                downloadImage(fzJsActionModule.pic);
                            }
                        } else {
                            // A null url means nothing is shared. Otherwise an empty pic is
                            // replaced by the fixed logo URL, so a download always starts and the
                            // waiting share is always released by onDone or onError.
                            if (fzJsActionModule.url != null) {
                                mShareUrl = fzJsActionModule.url;
                                mHandlerImage = true;
                                if (TextUtils.isEmpty(mSharePic)) {
                                    mSharePic = "http://cdn.example/share_logo.png";
                                }
                                downloadImage(mSharePic);
                            }
                        }
                    } else {
                        // choose is non-zero here, so each path ends in shareSingle rather than
                        // the dialog.
                        mSharePic = fzJsActionModule.pic;
                        if (fzJsActionModule.type == 3) {
                            mShareUrl = fzJsActionModule.url;
                            mShareMusicUrl = fzJsActionModule.audioUrl;
                            if (TextUtils.isEmpty(fzJsActionModule.pic)) {
                                mSharePic = fzJsActionModule.base64Url;
                                mBitmap = base64ToBitmap(mSharePic);
                                shareSingle();
                            } else {
                                mHandlerImage = true;
                                downloadImage(mSharePic);
                            }
                        } else if (fzJsActionModule.type == 2) {
                            if (TextUtils.isEmpty(fzJsActionModule.pic)) {
                                mSharePic = fzJsActionModule.base64Url;
                                mBitmap = base64ToBitmap(mSharePic);
                                shareSingle();
                            } else {
                                mHandlerImage = true;
                                downloadImage(mSharePic);
                            }
                        } else {
                            if (fzJsActionModule.url != null) {
                                mShareUrl = fzJsActionModule.url;

                                if (TextUtils.isEmpty(mSharePic)) {
                                    mSharePic = "http://cdn.example/share_logo.png";
                                }
                                mHandlerImage = true;
                                downloadImage(mSharePic);
                            }
                        }
                    }
                } else {
                    // Any app_share value other than 0 or 1 only hides the button.
                    mShareView.setVisibility(View.GONE);
                }
            }
        });
        return true;
    }

    /**
     * Dialog from the latest shareNew call; the success and error callbacks dismiss it, but cancel
     * leaves it open.
     */
    public FZShareDialog mShareDialog;

    /**
     * Builds one ShareEntity for the whole dialog, then lets the user's pick choose the platform.
     * The cover priority is mBitmap, then the mSharePic URL, then the launcher icon with the logo
     * URL.
     */
    private void shareNew() {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.url = mShareUrl;
        shareEntity.text = fzJsActionModule.desc;
        shareEntity.title = fzJsActionModule.title;
        FZLogger.debug(TAG, "调起分享, " +
                "title == " + fzJsActionModule.title + "\n " +
                "text == " + fzJsActionModule.desc + "\n " +
                "url == " + mShareUrl);
        // Type 3 maps to entity type 2 with musicDataUrl set, and whichever cover source is
        // present is used.
        if (fzJsActionModule.type == 3) {
            FZLogger.debug(TAG, "分享bitmap");
            shareEntity.type = 2;
            shareEntity.musicDataUrl = mShareMusicUrl;
            if (mBitmap != null) {
                shareEntity.coverBitmap = mBitmap;
            } else {
                if (!TextUtils.isEmpty(mSharePic)) {
                    //分享图片地址
                    shareEntity.coverUrl = mSharePic;
                } else {
                    //分享平台logo
                    Bitmap bit = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                    shareEntity.coverUrl = "http://cdn.example/share_logo.png";
                    shareEntity.coverBitmap = bit;
                }
            }
        } else if (mBitmap != null && fzJsActionModule.type == 2) {
            FZLogger.debug(TAG, "分享bitmap");
            shareEntity.type = 1;
            shareEntity.coverBitmap = mBitmap;
        } else {
            if (!TextUtils.isEmpty(mSharePic)) {
                //分享图片地址
                FZLogger.debug(TAG, "分享图片地址");
                shareEntity.coverUrl = mSharePic;
            } else {
                //分享平台logo
                FZLogger.debug(TAG, "默认分享");
                Bitmap bit = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                shareEntity.coverUrl = "http://cdn.example/share_logo.png";
                shareEntity.coverBitmap = bit;
            }
        }
        mShareDialog = new FZShareDialog(mActivity, new ShareDialog.ShareListener() {
            @Override
            public void onShare(ShareDialog.ShareItem shareItem) {
                // platform code passed to ShareProxy
                int platform = 3;
                switch (shareItem) {
                    case WECHAT:
                        platform = 3;
                        break;
                    case FRIENDS:
                        shareEntity.title = fzJsActionModule.title;
                        platform = 4;
                        break;
                    case QQ:
                        platform = 1;
                        break;
                    case QZONE:
                        platform = 2;
                        break;
                    case WEIBO:
                        platform = 5;
                        break;
                }
                final int platformTmp = platform;
                // The same entity object is reused if the user picks again from the still-open
                // dialog.
                ShareProxy.getInstance().share(mActivity, platformTmp, shareEntity, new ShareCallback() {
                    @Override
                    public void onSuccess() {
                        FZToast.showShortToast(mActivity, "分享成功");

                        TreeMap<String, String> header = new TreeMap<>();
                        header.put("APP-VERSION", FZUtils.getVersionName(mActivity));
                        // WebShareSuccess is called here with no arguments, then called again
                        // below with a status object, so on success the page function runs twice.
                        mWebView.loadUrl("javascript:WebShareSuccess()", header);

                        Map<String, String> map = new HashMap<>();
                        map.put("status", "1");
                        map.put("msg", "");
                        map.put("data", "");
                        // With status 1 this loads, for example, javascript:
                        // WebShareSuccess('{"status":"1","msg":"","data":""}'), with the keys in
                        // HashMap order.
                        doJavascript(" WebShareSuccess", map);
                        mShareDialog.dismiss();
                    }

                    @Override
                    public void onError(String msg, String code) {
                        // Errors reuse WebShareSuccess with status 0 and the platform message, so
                        // the page tells the outcomes apart by status.
                        FZToast.showShortToast(mActivity, "分享错误");
                        FZLogger.error(TAG, "msg == " + msg + ", code == " + code);
                        Map<String, String> map = new HashMap<>();
                        map.put("status", "0");
                        map.put("msg", msg);
                        map.put("data", "");
                        doJavascript(" WebShareSuccess", map);
                        mShareDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        FZToast.showShortToast(mActivity, "分享取消");
                    }
                });
            }
        });
        mShareDialog.show();
    }

    /**
     * Same cover rules as shareNew, but no dialog: the platform code comes from choose and the
     * share starts at once.
     */
    private void shareSingle() {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.url = mShareUrl;
        shareEntity.text = fzJsActionModule.desc;
        shareEntity.title = fzJsActionModule.title;
        FZLogger.debug(TAG, "调起分享, " +
                "title == " + fzJsActionModule.title + "\n " +
                "text == " + fzJsActionModule.desc + "\n " +
                "url == " + mShareUrl);
        if (fzJsActionModule.type == 3) {
            shareEntity.type = 2;
            shareEntity.musicDataUrl = mShareMusicUrl;
            if (mBitmap != null) {
                FZLogger.debug(TAG, "分享bitmap");
                shareEntity.coverBitmap = mBitmap;
            } else {
                if (!TextUtils.isEmpty(mSharePic)) {
                    //分享图片地址
                    FZLogger.debug(TAG, "分享图片地址");
                    shareEntity.coverUrl = mSharePic;
                } else {
                    //分享平台logo
                    FZLogger.debug(TAG, "默认分享");
                    Bitmap bit = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                    shareEntity.coverUrl = "http://cdn.example/share_logo.png";
                    shareEntity.coverBitmap = bit;
                }
            }
        } else if (mBitmap != null && fzJsActionModule.type == 2) {
            FZLogger.debug(TAG, "分享bitmap");
            shareEntity.type = 1;
            shareEntity.coverBitmap = mBitmap;
        } else {
            if (!TextUtils.isEmpty(mSharePic)) {
                //分享图片地址
                FZLogger.debug(TAG, "分享图片地址");
                shareEntity.coverUrl = mSharePic;
            } else {
                //分享平台logo
                FZLogger.debug(TAG, "默认分享");
                Bitmap bit = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                shareEntity.coverUrl = "http://cdn.example/share_logo.png";
                shareEntity.coverBitmap = bit;
            }
        }
        // platform code passed to ShareProxy, chosen by the page
        int platform = 0;
        if (fzJsActionModule.choose == 1) {
            platform = 3;
        } else if (fzJsActionModule.choose == 2) {
            shareEntity.title = fzJsActionModule.title;
            platform = 4;
        } else if (fzJsActionModule.choose == 3) {
            platform = 1;
        } else if (fzJsActionModule.choose == 4) {
            platform = 2;
        } else if (fzJsActionModule.choose == 5) {
            platform = 5;
        }
        // Callbacks mirror shareNew's, minus the dialog dismiss, since no dialog exists on this
        // path.
        ShareProxy.getInstance().share(mActivity, platform, shareEntity, new ShareCallback() {
            @Override
            public void onSuccess() {
                FZToast.showShortToast(mActivity, "分享成功");

                TreeMap<String, String> header = new TreeMap<>();
                header.put("APP-VERSION", FZUtils.getVersionName(mActivity));
                mWebView.loadUrl("javascript:WebShareSuccess()", header);

                Map<String, String> map = new HashMap<>();
                map.put("status", "1");
                map.put("msg", "");
                map.put("data", "");
                doJavascript(" WebShareSuccess", map);
            }

            @Override
            public void onError(String msg, String code) {
                FZToast.showShortToast(mActivity, "分享错误");
                FZLogger.error(TAG, "msg == " + msg + ", code == " + code);
                Map<String, String> map = new HashMap<>();
                map.put("status", "0");
                map.put("msg", msg);
                map.put("data", "");
                doJavascript(" WebShareSuccess", map);
            }

            @Override
            public void onCancel() {
                FZToast.showShortToast(mActivity, "分享取消");
            }
        });
    }

    /**
     * Serializes map into a JSON object; an entry whose put throws is logged and skipped. It then
     * calls the named page function with that JSON as a single string argument, sending the
     * APP-VERSION header with the load.
     */
    public void doJavascript(String javascript, Map<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        TreeMap<String, String> header = new TreeMap<>();
        header.put("APP-VERSION", FZUtils.getVersionName(mActivity));
        // escape for use inside a single-quoted JS string literal
        String json = jsonObject.toString().replace("\\", "\\\\").replace("'", "\\'");
        // For " WebShareSuccess" this yields " WebShareSuccess('{...}')", and the javascript:
        // prefix is added on load.
        javascript += "('" + json + "')";
        mWebView.loadUrl("javascript:" + javascript, header);
    }

    @Override
    public void onDestory() {

    }

    @Override
    public int getAction() {
        // The action number this handler answers to.
        return 27;
    }

    /**
     * Strips one of four known data URI prefixes, the third spelled "jepg" as the page sends it,
     * then decodes. Any other prefix is left in and the decode returns null. A null argument or
     * bad base64 is caught and also yields null.
     */
    private Bitmap base64ToBitmap(String base64Data) {
        try {
            if (base64Data.startsWith("data:image/png;base64,")) {
                base64Data = base64Data.replace("data:image/png;base64,", "");
            } else if (base64Data.startsWith("data:image/jpg;base64,")) {
                base64Data = base64Data.replace("data:image/jpg;base64,", "");
            } else if (base64Data.startsWith("data:image/jepg;base64,")) {
                base64Data = base64Data.replace("data:image/jepg;base64,", "");
            } else if (base64Data.startsWith("data:image/jpeg;base64,")) {
                base64Data = base64Data.replace("data:image/jpeg;base64,", "");
            }
            // Base64.DEFAULT accepts line breaks in the input; decodeByteArray returns null when
            // the bytes are not a supported image.
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Downloads url into one fixed cache file, then decodes it into mBitmap and, if mHandlerImage
     * is set, runs the waiting share. An empty url returns with no callback at all.
     */
    public void downloadImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File imgFile = new File(IFileConstants.APP_GENERATE_CACHE_DIR + "/share_pic");
        // The old file is removed first so onDone decodes only what this download wrote.
        if (imgFile.exists()) {
            imgFile.delete();
        }
        FZTransManager.getInstance().download(url, imgFile.getPath())
                .setListener(new IDownloadListener() {
                    @Override
                    public void onPending() {

                    }

                    @Override
                    public void onDownloading(long l, int i) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onCancel(boolean b, String s) {

                    }

                    @Override
                    public void onDone(String s) {
                        try {
                            FZLogger.debug(TAG, "图片下载成功");
                            try (FileInputStream imgStream = new FileInputStream(imgFile)) {
                                // decodeStream returns null for non-image data; the share then
                                // falls back to the mSharePic URL or the default logo.
                                mBitmap = BitmapFactory.decodeStream(imgStream);
                            }
                            // share right away if the page asked for it before the image was ready
                            if (mHandlerImage) {
                                // The same choose rule as handlerAction: 0 means the dialog,
                                // anything else means a direct share.
                                if (fzJsActionModule.choose == 0) {
                                    shareNew();
                                } else {
                                    shareSingle();
                                }
                                // Cleared after sharing so that later callbacks don't share again;
                                // if decoding or sharing throws first, the catch leaves it set.
                                mHandlerImage = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(DownloadErrorInfo downloadErrorInfo) {
                        // A failed download still releases the waiting share. mBitmap is not
                        // updated here, so the cover comes from whatever mBitmap already holds, or
                        // the URL or default fallback.
                        if (mHandlerImage) {
                            mHandlerImage = false;
                            if (fzJsActionModule.choose == 0) {
                                shareNew();
                            } else {
                                shareSingle();
                            }
                        }
                    }
                })
                .start();
    }
}
