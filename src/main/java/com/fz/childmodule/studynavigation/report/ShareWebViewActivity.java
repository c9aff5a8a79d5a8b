/*
 * Shows a report page in a WebView and lets the user share its link, with tracking and a server
 * report of shares. createIntent packs the link, title, description and picture into extras, and
 * onCreate injects them into the four @Autowired fields before loading the page. onCreate also
 * adds version headers and registers a JS bridge. It wires the back button and the share button,
 * which opens a dialog. The picked dialog item becomes a platform code for ShareProxy, whose
 * callbacks toast, report and track using shareType. A JS callback with action 1 makes the
 * activity send the user's JSON back into the page, but only while the WebView's host matches the
 * share link's host. onNewIntent and onActivityResult forward results to ShareProxy, and onDestroy
 * releases the WebView.
 */
package com.fz.childmodule.studynavigation.report;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.childmodule.studynavigation.net.ModuleStudyNavigationApi;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.simple.JavaScriptJump;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ShareWebViewActivity extends FZBaseActivity {

    /**
     * Log tag used by reportShare's debug messages.
     */
    public static final String TAG = "ShareWebViewActivity";
    /**
     * Every method below first passes this field to PatchProxy.isSupport. When that returns true,
     * the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ARouter injection from the "shareUrl" extra. It is the page loaded, the link
     * shared, and the host reference for isSharePage.
     */
    @Autowired(name = "shareUrl")
    public String mShareUrl;
    @Autowired(name = "shareTitle")
    public String mShareTitle;
    @Autowired(name = "shareDesc")
    public String mShareDesc;
    @Autowired(name = "sharePic")
    public String mSharePic;
    @BindView(R2.id.mFZWebView)
    public WebView mShareWebView;
    @BindView(R2.id.tv_share)
    public TextView tvShare;
    @BindView(R2.id.img_back)
    public ImageView mImgback;

    /**
     * Overwritten by each jsCallback on the JS bridge thread. It holds the last parsed action.
     */
    public ShareJsAction mJsAction;
    /**
     * Empty until a dialog item is picked. onShare sets it and trackShare reads it, so it keeps
     * the label of the most recent pick.
     */
    public String shareType = "";

    public static Intent createIntent(Context context, String url, String shareTitle, String shareDesc, String sharePic) {
        if (PatchProxy.isSupport(new Object[]{context, url, shareTitle, shareDesc, sharePic}, null, changeQuickRedirect, true, 24319, new Class[]{
                Context.class, String.class, String.class, String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, url, shareTitle, shareDesc, sharePic}, null, changeQuickRedirect, true, 24319, new Class[]{
                Context.class, String.class, String.class, String.class, String.class}, Intent.class);
        } else {
            Intent intent = CommonHelper.createExtraIntent(context, ShareWebViewActivity.class, "shareUrl", url);
            intent.putExtra("shareTitle", shareTitle);
            intent.putExtra("shareDesc", shareDesc);
            intent.putExtra("sharePic", sharePic);
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24320, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24320, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_study_navigation_activity_share_web_view);
        ARouter.getInstance().inject(this);
        mActivity = this;
        hideToolbar();
        // Binding must precede any use of mShareWebView, tvShare or mImgback, which are null until
        // then.
        ButterKnife.bind(this);
        // ShareProxy is a process-wide singleton (getInstance). detach is called here and again in
        // onDestroy, at both ends of this screen's life.
        ShareProxy.getInstance().detach();

        // Cached files are dropped first, so the LOAD_CACHE_ELSE_NETWORK mode set below starts
        // this load without earlier cached copies.
        mShareWebView.clearCache(true);
        // These headers go only with this first request. For example, version code 120 is sent as
        // the string "120". Later navigations inside the WebView do not carry them.
        Map extraHeaders = new HashMap();
        extraHeaders.put("APP-VERSION", FZUtils.getVersionName(mActivity));
        extraHeaders.put("APP-VERSION-CODE", String.valueOf(FZUtils.getVersionCode(mActivity)));
        mShareWebView.loadUrl(mShareUrl, extraHeaders);

        // Page script reaches ClientInterfaceJSJump under the name fZJSExportObject, for example
        // by calling jsCallback with a JSON string.
        mShareWebView.addJavascriptInterface(new ClientInterfaceJSJump(mActivity), "fZJSExportObject");

        WebSettings ws = mShareWebView.getSettings();
        ws.setSupportZoom(false);
        mShareWebView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps followed links inside this WebView, so the current URL can
        // leave the share host. jsCallback checks for that with isSharePage.
        mShareWebView.setWebViewClient(new WebViewClient());
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Pages in this WebView cannot load local files.
        ws.setAllowFileAccess(false);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);

        mImgback.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 24331, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 24331, new Class[]{View.class}, Void.TYPE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Back simply closes the screen; the click is tracked on both the patched and
                // normal paths.
                mActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 24332, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 24332, new Class[]{View.class}, Void.TYPE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Built at click time from the injected fields, and captured by the dialog
                // listener for whichever item is chosen.
                final ShareEntity shareEntity = new ShareEntity();
                shareEntity.title = mShareTitle;
                shareEntity.text = mShareDesc;
                shareEntity.coverUrl = mSharePic;
                shareEntity.url = mShareUrl;

                new ShareDialog(mActivity, new ShareDialog.ShareListener() {
                    @Override
                    public void onShare(ShareDialog.ShareItem item) {
                        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 24333, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 24333, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE);
                            return;
                        }
                        // Stays 0 for any item the switch does not cover, so nothing is shared and
                        // shareType keeps its previous value.
                        int plat = 0;
                        // Each of the five dialog items sets both a platform code (1 to 5) and a
                        // channel label. For example, FRIENDS gives plat 4, and its label is what
                        // trackShare later reports.
                        switch (item) {
                            case WECHAT:
                                shareType = "微信好友";
                                plat = 3;
                                break;
                            case FRIENDS:
                                shareType = "微信朋友圈";
                                plat = 4;
                                break;
                            case QQ:
                                shareType = "QQ好友";
                                plat = 1;
                                break;
                            case QZONE:
                                shareType = "QQ空间";
                                plat = 2;
                                break;
                            case WEIBO:
                                shareType = "微博";
                                plat = 5;
                                break;
                        }
                        if (plat > 0) {
                            ShareProxy.getInstance().share(mActivity, plat, shareEntity, new ShareCallback() {
                                @Override
                                public void onSuccess() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24336, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 24336, new Class[0], Void.TYPE);
                                        return;
                                    }
                                    // Only success reports the share to the server; error and
                                    // cancel just toast and track a false result.
                                    Toast.makeText(mActivity, R.string.module_study_navigation_toast_shared_succeed, Toast.LENGTH_SHORT).show();
                                    reportShare();
                                    trackShare(true);
                                }

                                @Override
                                public void onError(String code, String message) {
                                    if (PatchProxy.isSupport(new Object[]{code, message}, this, changeQuickRedirect, false, 24335, new Class[]{
                                            String.class, String.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{code, message}, this, changeQuickRedirect, false, 24335, new Class[]{
                                            String.class, String.class}, Void.TYPE);
                                        return;
                                    }
                                    Toast.makeText(mActivity, R.string.module_study_navigation_toast_shared_failed, Toast.LENGTH_SHORT).show();
                                    trackShare(false);
                                }

                                @Override
                                public void onCancel() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24334, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 24334, new Class[0], Void.TYPE);
                                        return;
                                    }
                                    Toast.makeText(mActivity, R.string.module_study_navigation_toast_shared_cancel, Toast.LENGTH_SHORT).show();
                                    trackShare(false);
                                }
                            });
                        }
                    }
                })
                        .addItem(ShareDialog.ShareItem.WECHAT)
                        .addItem(ShareDialog.ShareItem.FRIENDS)
                        .addItem(ShareDialog.ShareItem.QQ)
                        .addItem(ShareDialog.ShareItem.QZONE)
                        .addItem(ShareDialog.ShareItem.WEIBO)
                        .show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Records that the share page was viewed. Any exception from the provider lookup or track
        // call is swallowed, so tracking cannot stop onCreate.
        try {
            HashMap<String, Object> attrs = new HashMap<>();
            attrs.put("page_source", "学习报告");
            StudyNavigationProviderManager.getInstance().mTrackProvider.track("studyreport_sharepage_browse", attrs);
        } catch (Exception ignored) {
        }

    }

    /**
     * 内部js调用类
     */
    public class ClientInterfaceJSJump extends JavaScriptJump {

        public ClientInterfaceJSJump(Context mActivity) {
            super(mActivity);
        }

        /**
         * Called from page script on the WebView's bridge thread. The JSON is parsed into
         * ShareJsAction, and only action 1 does anything. Empty input returns early, and malformed
         * JSON is caught and logged.
         */
        @Override
        @JavascriptInterface
        public void jsCallback(String jsonString) {
            if (PatchProxy.isSupport(new Object[]{jsonString}, this, changeQuickRedirect, false, 24339, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{jsonString}, this, changeQuickRedirect, false, 24339, new Class[]{String.class}, Void.TYPE);
                return;
            }
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            try {
                // Stored in the shared field rather than a local, so each call replaces the
                // previous action.
                mJsAction = new Gson().fromJson(jsonString, ShareJsAction.class);
                if (mJsAction != null && mJsAction.action == 1) {
                    // 切回主线程调用 WebView
                    ShareWebViewActivity.this.mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24340, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 24340, new Class[0], Void.TYPE);
                                return;
                            }
                            // Unlike the first load, only the version name header is sent here,
                            // not the version code.
                            Map extraHeaders = new TreeMap();
                            extraHeaders.put("APP-VERSION", FZUtils.getVersionName(ShareWebViewActivity.this.mActivity));
                            // only the share page's own site is handed the user, not a page it links to
                            if (mShareWebView != null && isSharePage(mShareWebView.getUrl())) {
                                // For example, if getUserInfo returns {"k":1}, the loaded URL is
                                // javascript:nativeCallJs('{"k":1}'), which hands the JSON to the
                                // page's function.
                                String userInfo = getUserInfo();
                                String url = CommonHelper.newBuilderOf("javascript:nativeCallJs('").append(userInfo).append("')").toString();
                                // The null check above is needed because this Runnable can run
                                // after onDestroy has set mShareWebView to null.
                                mShareWebView.loadUrl(url, extraHeaders);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Parse and dispatch failures are logged here instead of reaching the JS bridge.
                CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("jsAction-error: "), ClientInterfaceJSJump.class.getSimpleName());
            }
        }
    }

    /**
     * Compares hosts only, so scheme, port and path are ignored. A null current URL parses as
     * empty with a null host and returns false. A null mShareUrl also returns false, since
     * equals(null) is false.
     */
    private boolean isSharePage(String url) {
        String host = Uri.parse(url == null ? "" : url).getHost();
        return host != null && host.equals(Uri.parse(mShareUrl == null ? "" : mShareUrl).getHost());
    }

    /**
     * Serializes whatever the login provider returns. Gson turns a null user into the string
     * "null", which the page then receives.
     */
    private String getUserInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24324, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24324, new Class[0], String.class);
        } else {
            return new Gson().toJson(StudyNavigationProviderManager.getInstance().mLoginProvider.getUser());
        }
    }

    /**
     * The WebView is destroyed and then nulled, so a late jsCallback Runnable skips it instead of
     * touching a destroyed view.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24323, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 24323, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        mShareWebView.destroy();
        mShareWebView = null;
        ShareProxy.getInstance().detach();
    }

    /**
     * Called only from a successful share. The request's outcome is only logged at debug level,
     * and nothing on screen changes.
     */
    private void reportShare() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24322, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 24322, new Class[0], Void.TYPE);
            return;
        }
        FZNetBaseSubscription.subscribe(new ModuleStudyNavigationApi().reportShare(), new FZNetBaseSubscriber<FZResponse>() {

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.isSupport(new Object[]{errMsg}, this, changeQuickRedirect, false, 24338, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errMsg}, this, changeQuickRedirect, false, 24338, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                FZLogger.debug(TAG, "分享上报失败");
            }

            @Override
            public void onSuccess(FZResponse fzResponse) {
                if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 24337, new Class[]{FZResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{fzResponse}, this, changeQuickRedirect, false, 24337, new Class[]{FZResponse.class}, Void.TYPE);
                    return;
                }
                // The base handler runs first, then the success is logged.
                super.onSuccess(fzResponse);
                FZLogger.debug(TAG, "分享上报成功");
            }
        });

    }

    /**
     * A share result that arrives as a new intent is forwarded to ShareProxy. Request and result
     * codes of 0 are passed because onNewIntent provides none.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 24325, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{intent}, this, changeQuickRedirect, false, 24325, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    /**
     * Activity results are passed on unchanged so ShareProxy can finish a share that returned
     * through an activity result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 24326, new Class[]{
                Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 24326, new Class[]{
                Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends one share event with the last picked channel label and the outcome. For example, after
     * picking the item mapped to plat 5, a failure sends that item's label with share_is_success
     * false. Exceptions are swallowed as in onCreate.
     */
    private void trackShare(boolean isSuccess) {
        // The boolean is passed to PatchProxy as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24321, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24321, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        try {
            HashMap<String, Object> attrs = new HashMap<>();
            attrs.put("share_location", "学习报告");
            attrs.put("share_channels", shareType);
            attrs.put("share_is_success", isSuccess);
            StudyNavigationProviderManager.getInstance().mTrackProvider.track("studyreport_page_share", attrs);
        } catch (Exception ignored) {
        }
    }
}
