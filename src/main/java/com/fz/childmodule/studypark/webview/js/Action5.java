/*
 * Handles page action 5, web sharing, by preparing a share cover and then opening the share
 * dialog. On the UI thread, handle stores the page's URL, cover and audio address in instance
 * fields. It then shows a share button that opens the dialog on click (app_share 1), opens the
 * dialog at once (app_share 0), or hides the button. The cover is prepared by type: 3 keeps an
 * audio URL, 2 decodes an inline base64 image, and anything else downloads the picture into a
 * cache file that is decoded when the download finishes. share builds a ShareEntity from those
 * fields, the picked dialog item selects the channel passed to ShareProxy, and on success the
 * page's WebShareSuccess function is called.
 */
package com.fz.childmodule.studypark.webview.js;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.webview.FZJsActionModule;
import com.fz.childmodule.studypark.webview.IJSHander;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileInputStream;
import java.util.TreeMap;

/**
 * 处理 action 5：网页分享
 */
public class Action5 implements IJSHander {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Activity activity;
    public ImageView shareButton;
    /**
     * shareUrl, coverUrl, coverBitmap and audioUrl are overwritten by each handled message and
     * read by share when it runs, so a later button click uses the latest message's values.
     */
    public String shareUrl;
    public String coverUrl;
    /**
     * Assigned by decodeImage for type 2, which may store null, or later by downloadPic's onDone;
     * a type 3 message leaves whatever an earlier message set.
     */
    public Bitmap coverBitmap;
    public String audioUrl;
    public WebView webView;

    public Action5(Activity context, WebView webView, ImageView shareButton) {
        this.activity = context;
        this.webView = webView;
        this.shareButton = shareButton;
    }

    @Override
    public int getAction() {
        return 5;
    }

    @Override
    public boolean handle(final FZJsActionModule jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 25608,
                new Class[]{FZJsActionModule.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only this log runs on the caller's thread; all view work is posted to the UI thread, and
        // the method returns true at once, so dispatch stops here while the sharing happens later.
        CommonHelper.logBuilderString(CommonHelper.newBuilderOf("action share url == "), jsAction.url, "Action5");
        activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25614, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                // app_share 1: the cover is prepared now, but sharing waits until the button is
                // tapped.
                if (jsAction.app_share == 1) {

                    CommonHelper.logBuilderInt(CommonHelper.newBuilderOf("jsAction.app_share == 1, type == "), jsAction.type, "Action5");

                    coverUrl = jsAction.pic;
                    shareUrl = jsAction.url;
                    // The same preparation as in the app_share 0 branch: for example type 2 with a
                    // pic starting "data:image/png;base64," decodes straight into coverBitmap,
                    // while type 1 with a url and a pic starts a download.
                    if (jsAction.type == 3) {
                        audioUrl = jsAction.audioUrl;//音频地址
                    } else if (jsAction.type == 2) {
                        coverBitmap = decodeImage(Action5.this, coverUrl);
                    } else {
                        // The download starts only when the page sent a url, so with url null the
                        // cover picture is not fetched.
                        if (shareUrl != null) {
                            shareUrl = jsAction.url;
                            downloadPic(coverUrl);
                        }
                    }

                    shareButton.setVisibility(View.VISIBLE);
                    shareButton.setBackgroundResource(R.drawable.ic_chat_share);
                    // Each message replaces the listener, so a click shares the title and text of
                    // the jsAction captured by the latest message.
                    shareButton.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // When the proxy handles the click, the tracking call still runs
                            // before returning.
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25615,
                                    new Class[]{View.class}, void.class).isSupported) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            share(Action5.this, jsAction);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else if (jsAction.app_share  == 0) {
                    CommonHelper.logBuilderInt(CommonHelper.newBuilderOf("jsAction.app_share == 0, type == "), jsAction.type, "Action5");

                    shareButton.setVisibility(View.GONE);
                    coverUrl = jsAction.pic;
                    shareUrl = jsAction.url;
                    if (jsAction.type == 3) {
                        audioUrl = jsAction.audioUrl;//音频地址
                    } else if (jsAction.type == 2) {
                        coverBitmap = decodeImage(Action5.this, coverUrl);
                    } else {
                        if (shareUrl != null) {
                            shareUrl = jsAction.url;
                            downloadPic(coverUrl);
                        }
                    }
                    // share runs right after downloadPic starts, before onDone can set
                    // coverBitmap; for types other than 2 and 3, share uses coverUrl rather than
                    // the bitmap.
                    share(Action5.this, jsAction);
                } else {
                    // Any other app_share value, for example 2, hides the button and shares
                    // nothing.
                    shareButton.setVisibility(View.GONE);
                }
            }
        });

        return true;
    }

    /**
     * Consults the proxy twice, first as a static call and then on the instance, before decoding.
     * Returns null when coverUrl is null, the base64 is invalid or the bytes are not an image
     * BitmapFactory can read; exceptions are printed, not thrown.
     */
    public static Bitmap decodeImage(Action5 action5, String coverUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action5, coverUrl}, null, changeQuickRedirect, true, 25612,
                new Class[]{Action5.class, String.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        Bitmap bitmap = null;
        PatchProxyResult instanceResult = PatchProxy.proxy(new Object[]{coverUrl}, action5, changeQuickRedirect, false, 25610,
                new Class[]{String.class}, Bitmap.class);
        if (instanceResult.isSupported) {
            bitmap = (Bitmap) instanceResult.result;
        } else {
            //图文分享直接解bitmap
            try{
                byte[] decodedString;
                // One of four data-URI prefixes is removed before decoding, so a string starting
                // with "data:image/jpeg;base64," leaves only the data after it; a string with none
                // of them is decoded whole, so plain base64 also works.
                if(coverUrl.startsWith("data:image/png;base64,")){
                    decodedString = Base64.decode(coverUrl.replace("data:image/png;base64,",""), Base64.DEFAULT);
                }else if(coverUrl.startsWith("data:image/jpg;base64,")){
                    decodedString = Base64.decode(coverUrl.replace("data:image/jpg;base64,",""), Base64.DEFAULT);
                }else if(coverUrl.startsWith("data:image/jepg;base64,")){
                    decodedString = Base64.decode(coverUrl.replace("data:image/jepg;base64,",""), Base64.DEFAULT);
                }else if(coverUrl.startsWith("data:image/jpeg;base64,")){
                    decodedString = Base64.decode(coverUrl.replace("data:image/jpeg;base64,",""), Base64.DEFAULT);
                }else{
                    decodedString = Base64.decode(coverUrl, Base64.DEFAULT);
                }


                bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Static bridge to the private share(FZJsActionModule); the listeners inside handle call it
     * with Action5.this.
     */
    public static void share(Action5 action5, FZJsActionModule jsAction) {
        if (PatchProxy.proxy(new Object[]{action5, jsAction}, null, changeQuickRedirect, true, 25613,
                new Class[]{Action5.class, FZJsActionModule.class}, void.class).isSupported) {
            return;
        }
        action5.share(jsAction);
    }

    /**
     * The URL, cover and audio address come from the fields as they are at call time; only title
     * and desc come from jsAction.
     */
    private void share(final FZJsActionModule jsAction) {
        if (!PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 25609,
                new Class[]{FZJsActionModule.class}, void.class).isSupported) {
            final ShareEntity shareEntity = new ShareEntity();
            shareEntity.url = shareUrl;
            shareEntity.text = jsAction.desc;
            shareEntity.title = jsAction.title;
            CommonHelper.logBuilderString(CommonHelper.newBuilderOf("调起分享, title == ").append(jsAction.title).append("\n text == ").append(jsAction.desc).append("\n url == "), shareUrl, "Action5");

            // Type 3 becomes entity type 2 carrying the audio address, and its cover falls back
            // from coverBitmap to coverUrl and then to the launcher icon with a fixed default
            // cover address.
            if (jsAction.type == 3) {
                FZLogger.debug("Action5", "分享bitmap");
                shareEntity.type = 2;
                shareEntity.musicDataUrl = audioUrl;
                if (coverBitmap != null) {
                    shareEntity.coverBitmap = coverBitmap;
                } else {
                    if (!TextUtils.isEmpty(coverUrl)) {
                        shareEntity.coverUrl = coverUrl;
                    } else {
                        Bitmap b = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
                        shareEntity.coverUrl = "http://cdn.example/default_logo.png";
                        shareEntity.coverBitmap = b;
                    }
                }
            } else if (coverBitmap != null && jsAction.type == 2) {
                FZLogger.debug("Action5", "分享bitmap");
                shareEntity.type = 1;
                shareEntity.coverBitmap = coverBitmap;
            } else {
                // All remaining cases share a link with the cover address, or with the launcher
                // icon and the default cover address when pic was empty.
                if (!TextUtils.isEmpty(coverUrl)) {
                    FZLogger.debug("Action5", "分享图片地址");
                    shareEntity.coverUrl = coverUrl;
                } else {
                    FZLogger.debug("Action5", "默认分享");
                    Bitmap b = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
                    shareEntity.coverUrl = "http://cdn.example/default_logo.png";
                    shareEntity.coverBitmap = b;
                }
            }

            // A new dialog is created for each share call, and nothing is sent until the user
            // picks an item.
            FZShareDialog dialog = new FZShareDialog(activity, new ShareDialog.ShareListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onShare(ShareDialog.ShareItem item) {
                    if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 25616,
                            new Class[]{ShareDialog.ShareItem.class}, void.class).isSupported) {
                        return;
                    }
                    // 按分享项在枚举中的位置选择分享渠道
                    int shareChannel;
                    // The mapping goes by enum position, so reordering ShareDialog.ShareItem
                    // changes channels: ordinals 3, 5, 6 and 7 map to 4, 1, 2 and 5, and every
                    // other ordinal maps to 3, so the item at ordinal 5 shares on channel 1.
                    switch (item.ordinal()) {
                        case 3:
                            shareChannel = 4;
                            break;
                        case 5:
                            shareChannel = 1;
                            break;
                        case 6:
                            shareChannel = 2;
                            break;
                        case 7:
                            shareChannel = 5;
                            break;
                        default:
                            shareChannel = 3;
                            break;
                    }

                    // The same shareEntity object is used for every item picked from this dialog.
                    ShareProxy.getInstance().share(activity, shareChannel, shareEntity, new ShareCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25619, new Class[0],
                                    void.class).isSupported) {
                                return;
                            }
                            FZToast.showShortToast(activity, "分享成功");
                            TreeMap<String, String> maps = new TreeMap<>();
                            maps.put("APP-VERSION", FZUtils.getVersionName(activity));
                            // Tells the page the share succeeded by calling its WebShareSuccess
                            // function, passing a map with the app's version name under
                            // APP-VERSION.
                            webView.loadUrl("javascript:WebShareSuccess()",maps);
                        }

                        @Override
                        public void onError(String msg, String code) {
                            if (PatchProxy.proxy(new Object[]{msg, code}, this, changeQuickRedirect, false, 25618,
                                    new Class[]{String.class, String.class}, void.class).isSupported) {
                                return;
                            }
                            // Failures and cancellations only show a toast and are not reported to
                            // the page.
                            FZToast.showShortToast(activity, "分享错误");
                            FZLogger.error("Action5", "msg == " + msg + ", code == " + code);
                        }

                        @Override
                        public void onCancel() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25617, new Class[0],
                                    void.class).isSupported) {
                                return;
                            }
                            FZToast.showShortToast(activity, "分享取消");
                        }
                    });

                }
            });
            dialog.show();
        }
    }


    /**
     * Downloads to one fixed cache path, share_pic, deleting any old file first so the decode
     * reads the new picture; an empty address does nothing. Only onDone acts: a read error is
     * printed and leaves coverBitmap unchanged, while undecodable data sets it to null.
     */
    public void downloadPic(String fileUrl) {
        if (PatchProxy.proxy(new Object[]{fileUrl}, this, changeQuickRedirect, false, 25611, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        final File file = new File(CommonHelper.appendTwoString(new StringBuilder(), IFileConstants.APP_GENERATE_CACHE_DIR, "/share_pic"));
        if (file.exists()) {
            file.delete();
        }

        FZTransManager.getInstance().download(fileUrl, file.getPath()).setListener(new IDownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPending() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onDownloading(long l, int i) {

            }

            @Override
            public void onDone(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 25620,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                try {
                    FZLogger.debug("Action5", "图片下载成功");
                    FileInputStream fis = new FileInputStream(file);
                    coverBitmap = BitmapFactory.decodeStream(fis);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(DownloadErrorInfo downloadErrorInfo) {

            }

            @Override
            public void onCancel(boolean b, String s) {

            }
        }).start();
    }

}
