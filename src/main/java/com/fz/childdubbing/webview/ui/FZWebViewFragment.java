/*
 * Hosts a web page inside a fragment and connects it to native app features. onCreateView binds
 * the views, runs initView (refresh control, error placeholder, request headers, page loading
 * listener, JavaScript bridges) and registers for EventBus. onViewCreated then calls load, which
 * builds the final URL from the presenter's URL, registers a broadcast receiver and applies the
 * toolbar rule. Native code talks to the page by loading "javascript:" URLs through doJavascript
 * and similar calls. The file chooser callback is one piece of state shared by the loading
 * listener, the photo picker dialog and onActivityResult, and onDestroy tears everything down in
 * reverse.
 */
package com.fz.childdubbing.webview.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.webview.contract.FZWebViewContract;
import com.fz.childdubbing.webview.js.ClientInterfaceJS;
import com.fz.childdubbing.webview.js.FZJSExportObjectJS2;
import com.fz.childdubbing.webview.js.handler.Action100;
import com.fz.childdubbing.webview.ui.event.WebViewPopupEvent;
import com.fz.childmodule.stage.service.R;
import com.fz.childmodule.stage.service.R2;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.childbase.utils.NotchScreenUtils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every URL, page-type check and scheme rule comes from mPresenter, so most methods here assume
 * the presenter is already set.
 */
public class FZWebViewFragment extends FZBaseFragment<FZWebViewContract.Presenter> implements View.OnClickListener, FZWebViewContract.View {
    @BindView(R2.id.swiperefresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.fzwebview)
    public QpyWebView mFZWebView;
    @BindView(R2.id.layout_back)
    public ViewGroup mLayoutBack;
    @BindView(R2.id.layoutAlte)
    public ViewGroup mLayoutAlte;
    @BindView(R2.id.fullplay_container)
    public LinearLayout mLayoutFullPlay;

    /**
     * onBackPressed compares the last history entry with this prefix to decide whether there is
     * still an in-app page to go back to.
     */
    public final String APP_SCHEME_NAME = "kiddubbing";


    /**
     * 回调监听
     */
    public ValueCallback<Uri> mFilePathCallback;
    /**
     * Set when the page opens a file input. It is cleared after a value is delivered, so a later
     * pick or cancel cannot answer a request that has already finished.
     */
    public ValueCallback<Uri[]> mFilePathCallbackArray;

    public FZPhotoPickerDialog mPhotoPickerDialog;
    public BroadcastReceiver mBroadcastReceiver;
    public View mV;
    /**
     * Read by onClick: once true, the back button is handed to the page instead of closing the
     * screen.
     */
    public boolean mIsPageFinished;//页面是否已加载完成
    /**
     * Set only when a report page is paused and blanked; onResume reads it to undo that blank
     * entry.
     */
    public boolean mIsPaused;
    public ClientInterfaceJS mClientInterfaceJS;
    public FZJSExportObjectJS2 mFZJSExportObjectJS;
    public ChildPlaceHolderView mPlaceHolderView;
    /**
     * Keeps the placeholder from being added to the view hierarchy more than once when retry is
     * tapped repeatedly.
     */
    public boolean mAttachPlaceHolderView;

    /**
     * Takes no arguments. The URL and page rules are read from mPresenter, not from fragment
     * arguments.
     */
    public static FZWebViewFragment newInstance() {
        FZWebViewFragment fragment = new FZWebViewFragment();
        return fragment;
    }

    /**
     * Called from onCreateView right after ButterKnife binding, so every bound view is non-null
     * here and mPresenter must already hold the URL.
     */
    public void initView() {
        mLayoutBack.setOnClickListener(this);
        //设置刷新监听器
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeColors(mActivity.getResources().getColor(R.color.c1));
        // Pull-to-refresh starts disabled; if it is turned on, a pull simply reloads the current
        // page.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mFZWebView.reload();
            }
        });
        mPlaceHolderView = new ChildPlaceHolderView(getContext());
        // On retry the page is reloaded, the placeholder is attached once if needed and then
        // hidden until the next error.
        mPlaceHolderView.retryListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFZWebView.reload();
                attachPlaceHolderView();
                mPlaceHolderView.hide();
            }
        };
        //=== 添加Header Start ===
        mFZWebView.addHttpHeaders("APP-VERSION", FZUtils.getVersionName(getContext()));
        mFZWebView.addHttpHeaders("APP-VERSION-CODE", String.valueOf(FZUtils.getVersionCode(getContext())));
        // Referer and analytics headers are added only when the presenter URL contains one of the
        // listed host fragments; other sites get just the two version headers.
        if (!FZUtils.isEmptyString(mPresenter.getUrl()) &&
                (mPresenter.getUrl().contains("qupeiyin.com") || mPresenter.getUrl().contains("qupeiyin.cn") || mPresenter.getUrl().contains("qupeiyin.net"))) {
            try {
                Uri uri = Uri.parse(mPresenter.getUrl());
                mFZWebView.addHttpHeaders("Referer", "http://" + uri.getHost());
                addSensorTrackToHeader();
            } catch (Exception e) {

            }
        }
        //=== 添加Header End ===
        mFZWebView.getSettings().setTextZoom(100);
        mFZWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);//手机播放时不需要互动
        mFZWebView.setLoadingListener(new IWebViewLoadingListener() {

            @Override
            public void onFirstTimeLoad() {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url, boolean enableBack, boolean enableForward) {
                // The callback can arrive after the fragment is detached; a null context stops it
                // before views or the activity are touched.
                if (getContext() == null) return;

                mSwipeRefreshLayout.setRefreshing(false);
                // Tells these pages the device has a notch; the call becomes
                // javascript:HasLiuHaiPing('{"hasLiuHai":"1"}').
                if (mPresenter.isMagicOrPetZone(mPresenter.getUrl())) {
                    HashMap<String, String> p = CommonHelper.hashMapOfOne("hasLiuHai", "1");
                    doJavascript("HasLiuHaiPing", p);
                }
                if (mPresenter.isMaigcThreeIntroduce(mPresenter.getUrl())) {
                    FZLogger.debug("true");
                    mActivity.sendBroadcast(new Intent("course_introduce_constaints"));
                } else {
                    FZLogger.debug("false");
                }
                // Set only after the first completed load, so an early back tap still closes the
                // screen.
                mIsPageFinished = true;
                updateToolbar(url);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title replaces the toolbar title only when the presenter has no native
                // title and the title is non-empty.
                if (!mPresenter.isHasNativeTitle() && !TextUtils.isEmpty(title) && getBaseActivity() != null) {
                    getBaseActivity().mTvTitle.setText(title);
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            }

            /**
             * 处理文件选择
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true takes ownership of the callback under the WebChromeClient
                // contract, so it must later receive a value or null; the picker listener and
                // onActivityResult do that.
                mFilePathCallbackArray = filePathCallback;
                showPhotoPickDialog();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        addJavascriptInterface();
        // Gives the web view a container for full-screen video playback inside the hosting
        // activity.
        mFZWebView.setIWebViewInitializer(new FullScreenWebViewInitializer((FZBaseActivity) mActivity, mFZWebView, mLayoutFullPlay));
    }

    /**
     * 将神策埋点信息添加到请求头
     */
    private void addSensorTrackToHeader() {
        // distinct_id is the login id when there is one, otherwise the SensorsData anonymous id,
        // so the page's events join the app's analytics user.
        String identify = SensorsDataAPI.sharedInstance(mActivity).getLoginId();
        if (!TextUtils.isEmpty(identify)) {
            mFZWebView.addHttpHeaders("distinct_id", identify);
        } else {
            mFZWebView.addHttpHeaders("distinct_id", SensorsDataAPI.sharedInstance(mActivity).getAnonymousId());
        }
        mFZWebView.addHttpHeaders("device_id", SensorsDataUtils.getAndroidID(mActivity));
        mFZWebView.addHttpHeaders("project", "default");
        mFZWebView.addHttpHeaders("manufacturer", Build.MANUFACTURER);
        mFZWebView.addHttpHeaders("os", "Android");
        if (TextUtils.isEmpty(Build.MODEL)) {
            mFZWebView.addHttpHeaders("$model", "UNKNOWN");
        } else {
            mFZWebView.addHttpHeaders("$model", Build.MODEL.trim());
        }
        // Display metrics act as the fallback if reading the real display size throws.
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        try {
            @SuppressWarnings("ConstantConditions")
            Display display = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int rotation = display.getRotation();
            Point point = new Point();
            display.getRealSize(point);
            w = point.x;
            h = point.y;
            // Rotations 0 and 180 are even and keep the real size as is; rotations 90 and 270 swap
            // it. For example, a real size of 2340x1080 at rotation 1 sends width 1080 and height
            // 2340.
            mFZWebView.addHttpHeaders("$screen_width", "" + (rotation % 2 == 0 ? w : h));
            mFZWebView.addHttpHeaders("$screen_height", "" + (rotation % 2 == 0 ? h : w));
        } catch (Exception ignore) {
            mFZWebView.addHttpHeaders("$screen_width", "" + w);
            mFZWebView.addHttpHeaders("$screen_height", "" + h);
        }
        // The carrier header is sent only when a carrier name is available.
        String carrier = SensorsDataUtils.getCarrier(mActivity);
        if (!TextUtils.isEmpty(carrier)) {
            mFZWebView.addHttpHeaders("$carrier", carrier);
        }
        String networkType = NetworkUtils.networkType(mActivity);
        // The header value is the string "true" or "false", and it is true only when the network
        // type is exactly "WIFI".
        mFZWebView.addHttpHeaders("$wifi", "" + ("WIFI".equals(networkType)));
        mFZWebView.addHttpHeaders("$network_type", networkType);
    }

    /**
     * Pauses or resumes the web view when a pager shows or hides this fragment. The null checks
     * cover calls made before the view is bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mFZWebView != null) {
                mFZWebView.onResume();
            }
        } else {
            if (mFZWebView != null) {
                mFZWebView.onPause();
            }
        }
    }

    /**
     * 展示图片选择弹窗
     */
    private void showPhotoPickDialog() {
        // The dialog is built once and then reused. Its listener reads the callback fields at pick
        // time, so it always answers the most recent file input.
        if (mPhotoPickerDialog == null) {
            mPhotoPickerDialog = new FZPhotoPickerDialog(ProviderManager.getInstance().getUser().getStringUid(), mActivity, new FZPhotoPickerDialog.OnPhotoPickListener() {
                @Override
                public void onPhotoPickSuc(File photoFile) {
                    try {
                        Uri localUri = Uri.fromFile(photoFile);
                        FZLogger.debug(getClass().getSimpleName(), "uploadPicToWebview: " + (localUri == null ? null : localUri.toString()));
                        // The array callback, which onShowFileChooser sets, is used first. The
                        // single-Uri callback is the fallback, and whichever one is used is
                        // cleared after delivery.
                        if (mFilePathCallbackArray != null) {
                            if (localUri != null)
                                mFilePathCallbackArray.onReceiveValue(new Uri[]{localUri});
                            else mFilePathCallbackArray.onReceiveValue(null);
                            mFilePathCallbackArray = null;
                        } else if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(localUri);
                            mFilePathCallback = null;
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onPhotoPickFail(String message) {
                    mFilePathCallbackArray.onReceiveValue(null);
                }

                @Override
                public void onPhotoCancle() {
                    // Sending null on cancel lets the page's file input reset and accept another
                    // selection.
                    if (mFilePathCallbackArray != null) {
                        mFilePathCallbackArray.onReceiveValue(null);
                        mFilePathCallbackArray = null;
                    }
                }
            });
        }
        mPhotoPickerDialog.show();
    }

    /**
     * 重新加载页面
     */
    private void reload() {
        StringBuilder url = new StringBuilder(mPresenter.getUrl());
        if (ProviderManager.getInstance().getUser().uid != 0) {
            if (mPresenter.getUrl().contains("?")) {
                url.append(CommonHelper.newBuilderOf("&uid=").append(ProviderManager.getInstance().getUser().uid).toString());
            } else {
                url.append(CommonHelper.newBuilderOf("?uid=").append(ProviderManager.getInstance().getUser().uid).toString());
            }
        }
        FZLogger.debug(TAG, CommonHelper.newBuilderOf("实际加载网址 == ").append(url.toString()).toString());

        mFZWebView.loadUrl(url.toString());
    }

    /**
     * Returns false if the view is not bound yet; if there is no presenter it also finishes the
     * screen. The intercept list and activity are set before loadUrl so the first request already
     * uses them.
     */
    public boolean load() {
        if (mFZWebView == null) return false;
        if (mPresenter == null) {
            finish();
            return false;
        }
        addINativeIntercept();

        mFZWebView.setActivity(mActivity);
        // Pages the presenter marks turn the web view cache off before loading.
        if (mPresenter.isDisableCache(mPresenter.getUrl())) {
            FZLogger.debug(TAG, CommonHelper.newBuilderOf("特定网址禁用缓存 ").append(mPresenter.getUrl()).toString());
            mFZWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        mFZWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);//手机播放时不需要互动
        StringBuilder url = new StringBuilder(mPresenter.getUrl());
        // The presenter decides whether uid is appended; the separator is "&" if the original URL
        // already has a query.
        if (mPresenter.needAppendUid(mPresenter.getUrl())) {
            if (mPresenter.getUrl().contains("?")) {
                url.append(CommonHelper.newBuilderOf("&uid=").append(ProviderManager.getInstance().getUser().uid).toString());
            } else {
                url.append(CommonHelper.newBuilderOf("?uid=").append(ProviderManager.getInstance().getUser().uid).toString());
            }
        } else {
            FZLogger.debug(TAG, "网页自带uid参数，前端不做添加");
        }

        if (url.toString().contains("?")) {
            url.append("&isLiuHai=").append(NotchScreenUtils.hasNotch(mActivity) ? "1" : "0");
        } else {
            url.append("?isLiuHai=").append(NotchScreenUtils.hasNotch(mActivity) ? "1" : "0");
        }

        FZLogger.debug(TAG, CommonHelper.newBuilderOf("实际加载网址 == ").append(url.toString()).toString());
        mFZWebView.loadUrl(url.toString());

        // Pull-to-refresh stays disabled for these pages; onResume enforces this again.
        if (mPresenter.isMagicOrPetZone(mPresenter.getUrl())) {
            mSwipeRefreshLayout.setEnabled(false);
        }

        //监听需要刷新页面的广播

        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                switch (action) {
                    case "MagicServiceConstants.ACTION.EXAM.COMPLETED":
                    case "MagicServiceConstantsACTION.TRANS.COMPLETED":
                        FZLogger.debug(TAG, "收到广播，刷新页面");
                        mFZWebView.reload();
                        break;
                    case "com.fz.childmodule.stage.service.action.evaluation.success":
                        FZLogger.debug(TAG, "收到测评成功广播，刷新页面");
                        HashMap<String, String> p = new HashMap<>();
                        p.put("isFinish", "1");
                        doJavascript("endPingCeCallJs", p);
                        mFZWebView.reload();
                    default:
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MagicServiceConstants.ACTION.EXAM.COMPLETED");
        intentFilter.addAction("MagicServiceConstantsACTION.TRANS.COMPLETED");
        intentFilter.addAction("com.fz.childmodule.stage.service.action.evaluation.success");
        // Registered on the holding activity, and onDestroy unregisters it from the same activity.
        getHoldingActivity().registerReceiver(mBroadcastReceiver, intentFilter);

        // Applies the toolbar rule before any page has finished, with a null URL; onPageFinished
        // applies it again with the real URL.
        updateToolbar(null);
        return true;
    }

    /**
     * The presenter's intercept list lets the web view handle certain requests natively instead of
     * loading them.
     */
    private void addINativeIntercept() {
        //设置一个拦截器，用来做为特殊处理
        mFZWebView.setINativeInterceptList(mPresenter.getINativeInterceptList());

    }

    /**
     * Only ever hides the toolbar; nothing shown here makes it visible again. The cast requires
     * the host activity to be an FZWebViewActivity.
     */
    private void updateToolbar(String url) {
         if (mPresenter.isHiddenToolbar(url)) {
            ((FZWebViewActivity) mActivity).mToolbar.setVisibility(View.GONE);
            FZSystemBarUtils.setImmersive(mActivity);
            FZSystemBarUtils.setStatusBarColor(mActivity, 0);
            FZSystemBarUtils.setStatusBarDarkFont(mActivity);
            mLayoutAlte.setVisibility(View.VISIBLE);
            // The status bar is transparent and immersive, so the replacement bar is padded down
            // by the status bar height to sit below it.
            mLayoutAlte.setPadding(0, FZSystemBarUtils.getStatusBarHeight(mActivity), 0, 0);
        }
    }

    /**
     * Two bridge objects are exposed to the page. Both get the refresh layout, the web view and
     * the host's share button; the second also gets the toolbar.
     */
    private void addJavascriptInterface() {
        mClientInterfaceJS = new ClientInterfaceJS((AppCompatActivity) mActivity, mSwipeRefreshLayout, mFZWebView, getShareView());
        mFZWebView.addJavascriptInterface(mClientInterfaceJS);
        mFZJSExportObjectJS = new FZJSExportObjectJS2(getHoldingActivity(), mSwipeRefreshLayout, mFZWebView, getShareView(), getNaviBar());
        mFZWebView.addJavascriptInterface(mFZJSExportObjectJS);
    }

    /**
     * getBaseActivity must be non-null here, so this runs only while the fragment is attached.
     */
    public View getShareView() {
        return getBaseActivity().mImgTitleRight;
    }

    public View getNaviBar() {
        return getBaseActivity().mToolbar;
    }

    /**
     * Reloading after login rebuilds the URL with the new non-zero uid.
     */
    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        reload();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择图片被取消时通知网页
        if (resultCode == 0 && (requestCode == 44 || requestCode == 1) && mFilePathCallbackArray != null) {
            mFilePathCallbackArray.onReceiveValue(null);
            mFilePathCallbackArray = null;
        }
        if (mPhotoPickerDialog != null) {
            mPhotoPickerDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 返回键处理
     */
    @Override
    public void onBackPressed() {
        // If the entry just before the current one is the listed bridge host, the web view jumps
        // back two entries. For example, at index 3 with index 2 being the bridge, it lands on
        // index 1.
        if (this.mFZWebView != null && this.mFZWebView.canGoBack()) {
            WebBackForwardList mWebBackForwardList = mFZWebView.copyBackForwardList();
            if (mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl().contains("http://mp.weixinbridge.com")) {
                //微信处理逻辑
                mFZWebView.goBackOrForward(-2);
            } else {
                try {
                    // Looks at the newest entry (size - 1), not the current one. If that entry is
                    // neither http(s) nor the app scheme, the screen closes instead of going back;
                    // any exception falls through to a normal goBack.
                    String lastHistoryUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getSize() - 1).getUrl();
                    // 最后一条历史不是http或APP_SCHEME_NAME开头时直接关闭页面
                    if (!lastHistoryUrl.startsWith("http") && !lastHistoryUrl.startsWith(APP_SCHEME_NAME)) {
                        mActivity.finish();
                        return;
                    }
                } catch (Exception e) {

                }
                mFZWebView.goBack();// 后退
            }
        } else {
            FZLogger.debug(TAG, "finish");
            mActivity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Once the page has loaded, the back button calls
        // NavigationButtonReturn('{"isReturn":"1"}') and leaves navigation to the page; before
        // that it closes the screen.
        if (view == mLayoutBack) {
            if (mIsPageFinished) {
                HashMap<String, String> p = new HashMap<>();
                p.put("isReturn", "1");
                doJavascript("NavigationButtonReturn", p);
            } else {
                finish();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mV = inflater.inflate(R.layout.fz_webview_fragment, container, false);
        ButterKnife.bind(this, mV);
        initView();
        // Registered in onCreateView and unregistered in onDestroy. A view created twice in one
        // fragment lifetime registers only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mV;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a report page comes back from a pause that blanked it, going back removes the blank
        // entry and shows the report again.
        if (mPresenter.isMagic3Report(mPresenter.getUrl())) {
            if (mFZWebView != null && mIsPaused) {
                mIsPaused = false;
                if (mFZWebView.canGoBack()) {
                    mFZWebView.goBack();
                }
            }
        }
        // Magic and pet zone pages return here, so they skip the bridge resume calls and the
        // Action100 refresh below.
        if (mPresenter.isMagicOrPetZone(mPresenter.getUrl())) {
            mSwipeRefreshLayout.setEnabled(false);
            return;
        }
        if (mClientInterfaceJS != null) mClientInterfaceJS.onResume();
        if (mFZJSExportObjectJS != null) mFZJSExportObjectJS.onResume();
        // A static flag, set elsewhere, requests one rebuild of the URL; it is consumed here so
        // only one reload happens per request.
        if (Action100.mRefreshOnResume) {
            reload();
            Action100.mRefreshOnResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Loading empty HTML stops the report page's playback and pushes a blank history entry,
        // which onResume then pops.
        if (mPresenter.isMagic3Report(mPresenter.getUrl())) {
            if (mFZWebView != null) {
                mIsPaused = true;
                mFZWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed and the receiver removed first. Then any back scheme a bridge
        // stored is handed to the presenter before that bridge is destroyed, and EventBus is
        // unregistered last.
        if (mFZWebView != null) {
            mFZWebView.destroy();
        }
        if (mBroadcastReceiver != null) {
            getHoldingActivity().unregisterReceiver(mBroadcastReceiver);
        }
        if (mClientInterfaceJS != null) {
            String backScheme = mClientInterfaceJS.mBackScheme;
            // A stored back scheme is run only when the presenter recognises it as a scheme.
            if (backScheme != null && mPresenter.isScheme(backScheme)) {
                mPresenter.handlerScheme(mActivity, mClientInterfaceJS.mBackScheme);
            }
            mClientInterfaceJS.onDestory();
        }
        if (mFZJSExportObjectJS != null) {
            String backScheme = mFZJSExportObjectJS.mBackScheme;
            if (backScheme != null && mPresenter.isScheme(backScheme)) {
                mPresenter.handlerScheme(mActivity, mFZJSExportObjectJS.mBackScheme);
            }
            mFZJSExportObjectJS.onDestory();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 将配音评分结果回调给网页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WebViewPopupEvent(final WebViewPopupEvent webViewPopupEvent) {
        // A type of 1 sends success "1" plus the score; every other type sends {"success":"0"}.
        // Each call carries the APP-VERSION header.
        if (mFZWebView != null && webViewPopupEvent != null) {
            TreeMap<String, String> header = null;
            if (webViewPopupEvent.type == 1) {

                header = new TreeMap<>();
                header.put("APP-VERSION", FZUtils.getVersionName(mActivity));
                String data = CommonHelper.appendIntString(new StringBuilder().append("{\"success\":\"1\" ,\"score\":\""), webViewPopupEvent.score, "\"}");
                mFZWebView.loadUrl("javascript:dubbingScoreCallJs('" + data + "')", header);

            } else {

                header = new TreeMap<>();
                header.put("APP-VERSION", FZUtils.getVersionName(mActivity));
                mFZWebView.loadUrl("javascript:dubbingScoreCallJs('{\"success\":\"0\"}')", header);

            }
        }
    }

    /**
     * Returns the raw JSON string the export bridge stored, or null after saveCallback has cleared
     * it.
     */
    public String getSaveCallback() {
        return mFZJSExportObjectJS.saveCallBack;
    }

    /**
     * Calls the page function named by the "callback" key with no arguments; for example,
     * {"callback":"onSaved"} runs javascript:onSaved(). The stored value is cleared even if
     * parsing fails.
     */
    public void saveCallback() {
        try {
            final JSONObject jsonObjectExtra = new JSONObject(mFZJSExportObjectJS.saveCallBack);
            mFZWebView.loadUrl("javascript:" + jsonObjectExtra.getString("callback") + "()");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mFZJSExportObjectJS.saveCallBack = null;
    }


    /**
     * Puts each entry into a JSON object as a string value, wraps it in single quotes and calls
     * the named function. For example, ("f", {a:"1"}) loads javascript:f('{"a":"1"}') with the
     * APP-VERSION header.
     */
    public void doJavascript(String methodName, Map<String, String> params) {
        JSONObject jsonObject = new JSONObject();
        Set<Map.Entry<String, String>> entries = params.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        TreeMap<String, String> header = new TreeMap<>();
        header.put("APP-VERSION", FZUtils.getVersionName(mActivity));
        String data = CommonHelper.newBuilderOf("('").append(jsonObject.toString()).append("')").toString();
        mFZWebView.loadUrl("javascript:" + methodName + data, header);
    }

    private void attachPlaceHolderView() {
        // mV is the root inflated in onCreateView; the placeholder is added to it only on the
        // first retry.
        if (!mAttachPlaceHolderView) {
            mPlaceHolderView.addIfGroup(mV);
            mAttachPlaceHolderView = true;
        }
    }
}
