/*
 * Hosts a WebView that shows either a URL or inline HTML given in the launching intent, under a
 * title bar whose share icon depends on the share info passed in. onCreate runs initData,
 * initTitleBar, initWebView and loadContent in that order, because the title bar step also looks
 * up the WebView that the two later steps configure and load. Page script talks back through a
 * JavaScript bridge whose jsCallback decodes a JSON action and then opens native screens, replaces
 * the share info or closes the activity, but only while the current page's host equals the
 * launching URL's host. Back presses, the title bar's back button and results from child screens
 * step back through web history before finishing.
 */
package com.prilavex.child.peiyin.activity.space.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvonor.publicutils.AppInfoUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.google.gson.Gson;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.dubbingart.HotRankInfoActivity;
import com.prilavex.child.peiyin.activity.login.LoginActivity;
import com.prilavex.child.peiyin.activity.login.SignActivity;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.share.params.ShareParams;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.services.UpdateService;
import com.prilavex.child.peiyin.util.Logger;

import java.util.TreeMap;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.me.vip_pay.FZVipPayActivity;
import refactor.common.utils.BookViewUnbinder;
import refactor.common.base.FZBean;
import refactor.common.scheme.SchemeRouter;
import refactor.thirdParty.ThirdPartyLogger;
import refactor.thirdParty.analytics.EventTracker;

public class WebViewActivity extends BaseActivity implements TitleBar.TitleBarListener {
    /**
     * Launching URL, never null after initData; its host is the only one jsCallback accepts.
     */
    protected String mUrl;
    /**
     * Inline HTML, shown only when mUrl is blank.
     */
    protected String mHtml;
    protected String mTitle;
    protected WebView webView;
    protected TitleBar titleBar;
    /**
     * Share data from the intent, later replaced by page script through action 5; share() reads
     * it.
     */
    protected ShareInfo shareInfo;
    /**
     * URL of the page last started, written by the WebViewClient and read by jsCallback, which
     * WebView runs off the UI thread.
     */
    private volatile String mPageUrl;

    /**
     * An empty title and no share info mean no share icon, and the page's own title fills the
     * title bar once it loads.
     */
    public static Intent createUrlIntent(Context context, String url) {
        return createIntent(context, url, "",null);
    }
    public static Intent createIntent(Context context, String url, String title, ShareInfo shareInfo) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        intent.putExtra("key_share_info", shareInfo);
        return intent;
    }
    /**
     * The html extra is shown only when url is null or blank; a non-blank url wins over it.
     */
    public static Intent createHtmlIntent(Context context, String url, String html, String title, ShareInfo shareInfo) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        intent.putExtra("key_html", html);
        intent.putExtra("key_share_info", shareInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initData();
        initTitleBar();
        initWebView();
        loadContent();
    }

    @SuppressLint("UseSparseArrays")
    protected void initData() {
        // Normalised to empty so loadContent and isTrustedPage can call methods on it without a
        // null check.
        mUrl = getIntent().getStringExtra("key_url");
        if (mUrl == null) {
            mUrl = "";
        }
        mHtml = getIntent().getStringExtra("key_html");
        Logger.log("WebViewActivity", "init mainUrl:" + mUrl);
        mTitle = getIntent().getStringExtra("key_title");
        Logger.log("WebViewActivity", "init mTitle:" + mTitle);
        // Null when the intent carried none; initTitleBar then shows no share icon.
        shareInfo = (ShareInfo) getIntent().getSerializableExtra("key_share_info");
    }

    protected void initTitleBar() {
        // Share icon only when share info exists and is_share is 1; 0 passed as the icon means no
        // right icon.
        int show = shareInfo !=null && shareInfo.is_share == 1 ? R.mipmap.activity_share:0;
        titleBar = new TitleBar(this, getActionBar(), this, mTitle, R.drawable.back, show, null, null);
        titleBar.show();
        // Looked up here, not in initWebView, which returns early if this lookup yields null.
        webView = (WebView) findViewById(R.id.webview);
    }

    protected void loadContent() {
        // Loads the URL whenever it is non-blank, and also when there is no HTML at all, so an
        // empty mUrl with null HTML still reaches loadUrl with only the query marker.
        if ((mUrl != null && !mUrl.trim().equals("")) || mHtml == null) {
            // Appends the marker with the right separator, e.g. "p?x=1" becomes "p?x=1&is_app=1"
            // and "p" becomes "p?is_app=1".
            if (mUrl.indexOf("?") != -1) {
                webView.loadUrl(mUrl + "&is_app=1");
            } else {
                webView.loadUrl(mUrl + "?is_app=1");
            }
        } else {
            webView.loadData(mHtml, "text/html; charset=UTF-8", null);
        }
    }

    @SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
    private void initWebView() {
        // With no view or no settings, the WebView is left without the bridge, clients or download
        // handling.
        WebSettings webSettings = null;
        if (webView == null) {
            Log.e("WebViewActivity", "webview is null!");
            return;
        } else {
            webSettings = webView.getSettings();
            if (webSettings == null) {
                Log.e("WebViewActivity", "webSettings is null!");
                return;
            }
        }

        BookViewUnbinder.apply(webView);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 禁用缓存
        // The same bridge is exposed under two JavaScript names, each backed by its own instance
        // bound to this activity.
        webView.addJavascriptInterface(new JsInterface(this), "clientInterface");
        webView.addJavascriptInterface(new JsInterface(this), "fZJSExportObject");

        // Clients are installed only when the factory returns one; both factories below return a
        // new instance.
        WebChromeClient wvcc = createChromeClient();
        if (wvcc != null) {
            webView.setWebChromeClient(wvcc);
        }

        WebViewClient wvc = createWebViewClient();
        if (wvc != null) {
            webView.setWebViewClient(wvc);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }

        // Any download link is handed by its first argument, the URL, to UpdateService after a
        // toast, instead of being handled by the WebView.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String arg0, String arg1, String arg2, String arg3, long arg4) {
                ToastUtils2.show(WebViewActivity.this, "正在下载中...");
                startService(UpdateService.createIntent(arg0));
            }
        });
        EventTracker.track(webView);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();

    }
    @Override
    public void onStop() {
        super.onStop();
        // Stops any in-flight load when the activity leaves the screen; onResume does not reload
        // it.
        webView.stopLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
    	// The WebView is hidden and destroyed before super.onDestroy and cannot be used
    	// afterwards.
    	webView.setVisibility(View.GONE);
    	webView.destroy();
    	super.onDestroy();
    }
    
    /**
     * Gson target for the JSON that jsCallback receives; action selects the branch and other
     * fields feed only some branches: albumId for 3, dubbingId for 4, app_share, title, desc, pic
     * and url for 5, courseId for 10.
     */
    public class JsAction implements FZBean {
        public static final int ACTION_GET_USER = 1;
        public static final int ACTION_TO_BIND_PHONE = 2;
        public static final int ACTION_TO_APP_ALBUM = 3;
        public static final int ACTION_TO_APP_DEATIL_DUBBING = 4;
        public static final int ACTION_TO_APP_ISHARE = 5;
        public static final int ACTION_BACK = 6;
        public static final int ACTION_REGISTER = 7;
        public static final int ACTION_PAY = 8;
        public static final int ACTION_WEB_IS_APP = 9;
        public static final int ACTION_TO_DEATIL_COURSE = 10;
        public static final int ACTION_SUBSCRIBE_SUCCESS = 12;
        public static final int ACTION_UN_SUBSCRIBE_SUCCESS = 13;

        public int action;
        public String actionName;
        public String courseId;
        public String dubbingId;
        public String albumId;
        public int app_share;
        public String title;
        public String desc;
        public String pic;
        public String url;
        public int close;
        public int refresh;
        public String params;
    }

    public class JsInterface {
        private Activity activity;

        public JsInterface(Activity a) {
            this.activity = a;
        }

        // 关闭网页
        @JavascriptInterface
        public void back() {
            // Finishes the activity for any page that calls it.
            activity.finish();
        }

        @JavascriptInterface
        public void jsCallback(String json) {
            ThirdPartyLogger.log(getClass().getSimpleName(), "jsAction: " + json);
            // Malformed JSON makes Gson throw here, before the try below, so the logged catch does
            // not see it; the JSON text "null" yields null and returns.
            JsAction action = new Gson().fromJson(json, JsAction.class);
            // Also drops the call when the page now shown is on another host than the launching
            // URL, see isTrustedPage.
            if (action == null || !isTrustedPage())
                return;
            // Parse errors on dubbingId or courseId and any failing launch land in the catch and
            // are only logged.
            try {
                switch (action.action) {
                    case JsAction.ACTION_GET_USER:// 数据传递
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Injects the current user as JSON into the page's nativeCallJs
                                // function, placed inside single quotes in the script, with an
                                // APP-VERSION header on the load.
                                TreeMap<String, String> extraHeaders = new TreeMap<>();
                                extraHeaders.put("APP-VERSION", AppInfoUtils.getAppVersion(WebViewActivity.this));
                                webView.loadUrl("javascript:nativeCallJs('" + getUserJson(json) + "')", extraHeaders);
                            }
                        });
                        break;
                    case JsAction.ACTION_TO_BIND_PHONE:// 绑定手机
                        // Whatever this screen returns, onActivityResult then steps back one web
                        // page or finishes.
                        activity.startActivityForResult(SignActivity.createIntent(activity, 1, false, true), 10);
                        break;
                    case JsAction.ACTION_TO_APP_ALBUM:// 课程专辑
                        activity.startActivity(IntentRouter.creatorFor(FZIntentCreator.class).courseAlbumActivity(activity, true, action.albumId));
                        break;
                    case JsAction.ACTION_TO_APP_DEATIL_DUBBING:// 跳转作品
                        // Integer.parseInt throws on a missing or non-numeric dubbingId.
                        activity.startActivity(HotRankInfoActivity.createIntentForDubbing(activity, Integer.parseInt(action.dubbingId), 0));
                        break;
                    case JsAction.ACTION_TO_APP_ISHARE:// 修改分享信息
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // app_share 1 shows the share icon and stores the page's data
                                    // for a later tap; 0 hides the icon and shares that data at
                                    // once; any other value only hides the icon and keeps the
                                    // previous shareInfo.
                                    if (action.app_share == 1) {
                                        titleBar.setRightIcon(R.mipmap.activity_share);
                                        // The no-argument constructor leaves is_share at 1;
                                        // share() does not read it.
                                        shareInfo = new ShareInfo();
                                        shareInfo.shareImage = action.pic;
                                        shareInfo.shareDesc = action.desc;
                                        shareInfo.shareTitle = action.title;
                                        shareInfo.shareUrl = action.url;
                                    } else if (action.app_share == 0) {
                                        titleBar.setRightIcon(0);
                                        shareInfo = new ShareInfo();
                                        shareInfo.shareImage = action.pic;
                                        shareInfo.shareDesc = action.desc;
                                        shareInfo.shareTitle = action.title;
                                        shareInfo.shareUrl = action.url;
                                        share();
                                    } else {
                                        titleBar.setRightIcon(0);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                        break;
                    case JsAction.ACTION_BACK:// 关闭
                        activity.finish();
                        break;
                    case JsAction.ACTION_REGISTER:// 注册
                        Intent goSignUp = new Intent(activity, LoginActivity.class);
                        activity.startActivity(goSignUp);
                        break;
                    case JsAction.ACTION_PAY:// 去支付
                        Intent intent = new Intent(activity, FZVipPayActivity.class);
                        // Request code 11 is the one onActivityResult checks before passing
                        // RESULT_OK on to this activity's caller.
                        activity.startActivityForResult(intent, 11);
                        break;
                    case JsAction.ACTION_TO_DEATIL_COURSE:// 课程详情
                        // Long.parseLong throws on a missing or malformed courseId.
                        activity.startActivity(FZOCourseActivity.newIntent(activity, Long.parseLong(action.courseId),true));
                        break;
                    // Both subscription outcomes return RESULT_OK to the caller and close the
                    // page.
                    case JsAction.ACTION_SUBSCRIBE_SUCCESS://订阅成功
                    case JsAction.ACTION_UN_SUBSCRIBE_SUCCESS:
                        WebViewActivity.this.setResult(Activity.RESULT_OK);
                        WebViewActivity.this.finish();
                }
            } catch (Exception e) {
                ThirdPartyLogger.log(getClass().getSimpleName(), "jsAction-error: " + e.getMessage());
            }
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
        }
    }

    private WebChromeClient createChromeClient() {
        return new ChromeClient();
    }

    private class WebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Records the URL of each main-frame load as it starts; isTrustedPage compares its
            // host with mUrl's.
            mPageUrl = url;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // After a load error the default font size stays at 10 for the rest of this WebView's
            // life.
            resetFontSize(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each URL is offered to SchemeRouter; if it yields an intent that screen starts with
            // request code 1150, yet returning false still lets the WebView load the URL, and the
            // later result makes the page step back or finish.
            SchemeRouter schemeRouter = new SchemeRouter();
            Intent intent = schemeRouter.route(WebViewActivity.this, url);
            if(intent != null) {
                startActivityForResult(intent, 1150);
            }
            return false;
        }

        private void resetFontSize(WebView wv) {
            if (wv == null) {
                Log.e("WebViewActivity", "wv is null!");
                return;
            }
            WebSettings webSettings = wv.getSettings();
            webSettings.setDefaultFontSize(10);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Only when no title came in the intent does the page's own title fill the title bar,
            // with a null title shown as empty.
            if(TextUtils.isEmpty(mTitle)){
                String title = webView.getTitle();
                if(TextUtils.isEmpty(title)){
                    title = "";
                }
                if(titleBar.getTitleView() != null){
                    titleBar.getTitleView().setText(title);
                }
            }
        }
    }

    private WebViewClient createWebViewClient() {
        // Anonymous subclass adds SSL handling to WebClient: any certificate error cancels that
        // load instead of proceeding.
        return new WebClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        };
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	if(resultCode == Activity.RESULT_OK && requestCode == 11){
    		setResult(RESULT_OK);
    	}
    	goBackOrFinish();
    }

    /**
     * Finishes only when the WebView has no earlier page to return to.
     */
    private void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The back key walks web history first and falls through to the superclass only when there
        // is none.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()){
            webView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
	@Override
	public void onLeftClick() {
		goBackOrFinish();
	}
	@Override
	public void share() {
        // Falls back to the intent title when the share title is empty, while the raw shareTitle,
        // possibly empty, still goes out as the share_title extra; shareInfo must be non-null,
        // which holds when the share icon is shown and on the app_share 0 path.
        String title = TextUtils.isEmpty(shareInfo.shareTitle)?mTitle:shareInfo.shareTitle;
        ShareParams shareParams = new ShareParams.ShareParamsBuilder()
                .setUrl(shareInfo.shareUrl)
                .setTitle(title)
                .setDesc(shareInfo.shareDesc)
                .setImage(shareInfo.shareImage)
                .putExtra("share_classify", "webview")
                .putExtra("share_title", shareInfo.shareTitle)
                .setType(4)
                .build();
        Navigator.getInstance().open(WebViewActivity.this, shareParams);
	}

    private String getUserJson(String s) {
        return new Gson().toJson(UserProxy.getInstance().getUser());
    }

    /**
     * A null URL on either side is parsed as empty, giving a null host; the match is exact, so a
     * page that navigated from host h1 to a subdomain of h1 or to h2 makes jsCallback ignore every
     * action.
     */
    private boolean isTrustedPage() {
        String pageUrl = mPageUrl;
        String host = Uri.parse(pageUrl == null ? "" : pageUrl).getHost();
        String trusted = Uri.parse(mUrl == null ? "" : mUrl).getHost();
        return TextUtils.equals(host, trusted);
    }
}
