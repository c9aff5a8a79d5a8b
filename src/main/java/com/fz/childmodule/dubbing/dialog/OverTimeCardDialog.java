/*
 * Builds a dialog around a FZWebView that loads a server page, swapping in a tappable message
 * layout when the main page fails and reloading when it is tapped. All views and the first load
 * are set up in the constructor, so loading starts before show(). The WebViewClient's error and
 * finish callbacks share the loadFailed flag with onClick. Any dismiss posts FZEventHomeRefresh on
 * the default EventBus. The context must be an AppCompatActivity, because it is cast for the
 * JavaScript bridge.
 */
package com.fz.childmodule.dubbing.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.webView.FZJSExportObjectJS;
import com.fz.lib.childbase.data.event.FZEventHomeRefresh;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.widget.FZWebView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 在WebView中显示服务端页面的弹窗，加载失败时显示重试布局
 */

public class OverTimeCardDialog extends Dialog implements View.OnClickListener {

    private FZWebView webView;
    LinearLayout messageLayout;
    private TextView messageText;
    private View contentView;
    private String url;
    private ImageView closeButton;
    private OnDialogClickListener clickListener;
    private boolean loadFailed =false;
    FZJSExportObjectJS jsExportObject;

    public OverTimeCardDialog(@NonNull Context context, String url, OnDialogClickListener listener) {
        super(context, com.fz.lib.ui.R.style.lib_ui_simpleAlertDialog);
        this.clickListener = listener;
        this.url = url;
        init(context);
    }

    @SuppressLint({"InflateParams", "SetJavaScriptEnabled"})
    private void init(Context context) {
        // Inflated with no parent, so the root view's own layout_ attributes are dropped; the size
        // is applied to the inner frame below instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.m_dub_overtime_card_dialog, null);
        FrameLayout frameLayout = contentView.findViewById(R.id.fl_message);
        webView = contentView.findViewById(R.id.wv_message);
        webView.setVisibility(View.VISIBLE);
        messageLayout = contentView.findViewById(R.id.ll_message);
        messageLayout.setVisibility(View.GONE);
        messageText = contentView.findViewById(R.id.tv_message);
        messageText.setOnClickListener(this);
        closeButton = contentView.findViewById(R.id.img_close);
        closeButton.setOnClickListener(this);

        initWebView(context);

        // Sizes the frame to 3/4 of the screen width and 75% of its height; on a 1080x1920 screen
        // that is 810 by 1440.
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        layoutParams.height = (int) (FZUtils.getScreenHeight(context) * 0.75);
        layoutParams.width = FZUtils.getScreenWidth(context) * 3 / 4;
        frameLayout.setLayoutParams(layoutParams);
        // Runs on every dismiss, not only from the close button, so the home refresh event is
        // posted each time the dialog goes away.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                FZLogger.debug("OverTimeCardDialog", "请求首页刷新");
               //关闭dialog，发送通知给首页刷新dialog
                EventBus.getDefault().post(new FZEventHomeRefresh());

            }
        });

        setContentView(contentView);
    }

    public void initWebView(Context context){
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The cache is cleared before the first load, so that load starts from the network; the
        // LOAD_CACHE_ELSE_NETWORK mode set below lets later loads such as a retry reuse what was
        // fetched.
        webView.clearCache(true);
        // The app's version name and code are sent as request headers with the initial load.
        Map<String, String> header = new HashMap<>();
        header.put("APP-VERSION", FZUtils.getVersionName(context));
        header.put("APP-VERSION-CODE", String.valueOf(FZUtils.getVersionCode(context)));
        webView.loadUrl(url, header);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        //让网页调自己
        settings.setJavaScriptEnabled(true);

        //设置自适应屏幕，方位之类在切换
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        //禁止或启用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        //支持js window.open属性
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setLoadsImagesAutomatically(true);

        // A main-frame error sets loadFailed, and onPageFinished reads it to choose between the
        // page and the retry layout. It stays true until a retry clears it.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame errors count; a failed image or script inside the page leaves
                // the page showing.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadFailed){//失败显示失败布局
                    webView.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.VISIBLE);
                }else {
                    webView.setVisibility(View.VISIBLE);
                    //其他界面显示webview
                    messageLayout.setVisibility(View.GONE);
                }
            }
        });
        // The cast throws ClassCastException unless the dialog's context is an AppCompatActivity.
        jsExportObject = new FZJSExportObjectJS((AppCompatActivity) context,webView);
        webView.addJavascriptInterface(jsExportObject);
    }

    @Override
    public void onClick(View v) {
        // Both branches need a non-null listener; without one, neither the close button nor the
        // retry text does anything.
        if (closeButton == v && clickListener != null) {
            clickListener.onCancelClick(v);
            dismiss();
        } else if (messageText == v && clickListener != null) {
            // Clearing the flag first lets onPageFinished show the page again if this reload
            // succeeds; the web view stays hidden until then.
            loadFailed = false;
            webView.loadUrl(url);
            //加载页面
        }
    }


    @Override
    public void onStop() {
        // The JS bridge is torn down when the dialog stops, which Dialog does as part of
        // dismissing.
        if (jsExportObject != null){
            jsExportObject.onDestory();
        }
        super.onStop();
    }

    public interface OnDialogClickListener {
        void onCancelClick(View v);
    }

}
