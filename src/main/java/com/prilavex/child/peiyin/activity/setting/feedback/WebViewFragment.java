/*
 * Shows a web page whose URL comes from the fragment arguments under "main_url". The layout is
 * inflated once in onCreate and kept in a field, so onCreateView returns the same view each time
 * after detaching it from any earlier parent. onViewCreated finds the WebView, enables JavaScript
 * and wide-viewport layout, then loads the first entry of urls. The WebView is paused when the
 * fragment pauses and whenever its hidden state changes.
 */
package com.prilavex.child.peiyin.activity.setting.feedback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

import refactor.common.utils.WebViewUtils;

public class WebViewFragment extends BaseFragment {


    private WebView webView;
    private String mainUrl;
    private LinkedList<String> urls;
    private LayoutInflater layoutInflater;

    private ViewGroup container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
        layoutInflater = LayoutInflater.from(getActivity());
        // Inflating only while the field is null keeps the same view, and its WebView, for the
        // fragment's lifetime.
        if (container == null)
            container = (ViewGroup) layoutInflater.inflate(R.layout.fragment_feed_back, null);
    }
    
    private void initArguments() {
        // The window resizes for the soft keyboard, and the keyboard starts hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Requires arguments to be set; a missing bundle throws here.
        mainUrl=getArguments().getString("main_url");
        urls=new LinkedList<>();
        // The list starts with the main URL as its head, which configWebView loads.
        urls.addFirst(mainUrl);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewParent parent = this.container.getParent();
        // A view can have only one parent, so the reused view must leave its old container or
        // adding it again would throw.
        if (parent != null) ((ViewGroup) parent).removeView(this.container);
        return this.container;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews();
        configWebView();
    }

    private void findViews() {
        webView = (WebView) container.findViewById(R.id.feedback_wv);
        WebViewUtils.init(webView);
    }

    private void configWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new PageLoadClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(urls.getFirst());
    }

    class PageLoadClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Pauses on both hide and show, since the hidden flag is not checked.
        pauseWebView();
    }

    private void pauseWebView() {
        try {
            // Calls onPause through reflection; if the reflective lookup or call fails, the catch
            // blocks call webView.onPause() directly.
            webView.getClass().getMethod("onPause").invoke(webView, (Object[])null);
        }
        catch (IllegalAccessException e) { e.printStackTrace(); webView.onPause();}
        catch (InvocationTargetException e) { e.printStackTrace(); webView.onPause();}
        catch (NoSuchMethodException e) { e.printStackTrace(); webView.onPause();}
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseWebView();
    }
}
