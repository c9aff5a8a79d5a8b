/*
 * Shows a web page inside a fragment. onCreateView inflates and binds the layout and records the
 * start URL. onViewCreated then finds the WebView, sets it up, and loads the first URL in
 * urlHistory. Because of that order, initView must run before initData. The web view is paused
 * whenever the fragment pauses or its hidden state changes. onDestroyView releases the ButterKnife
 * binding.
 */
package com.fz.childmodule.mine.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.FZBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;

public class FeedBackWebViewFragment extends FZBaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by initWebView through findViewById. It uses the same id as feedbackWv, so both fields
     * point at the same view once the layout is bound.
     */
    public WebView webView;
    public String startUrl;
    /**
     * Holds only the start URL in this code; initData loads its first entry.
     */
    public LinkedList<String> urlHistory;
    @BindView(R2.id.feedback_wv)
    public WebView feedbackWv;
    /**
     * Created anew on every onCreateView and released in onDestroyView, so each view has exactly
     * one unbind.
     */
    public Unbinder unbinder;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17964, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if(result.isSupported) {
            return (View) result.result;
        }
        // Kept in a field because initWebView looks up the web view from it after onCreateView
        // returns.
        rootView = inflater.inflate(R.layout.module_mine_fragment_feed_back, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17966, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The soft keyboard starts hidden, and the window resizes when the keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        startUrl ="http://app.example/index.php?m=api&c=article&a=index";
        urlHistory = new LinkedList<>();
        // The history must be filled here, because initData later reads getFirst and would throw
        // on an empty list.
        urlHistory.addFirst(startUrl);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if(PatchProxy.proxy(new Object[]{hidden}, this, changeQuickRedirect, false, 17965, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // pauseWebView runs on every hidden-state change; the value of hidden is not checked.
        pauseWebView();
    }

    @Override
    public void onPause() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17971, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        pauseWebView();
    }

    private void pauseWebView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17972, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Invoked reflectively first; falls back to a direct call on failure
        try {
            // Looks up the public no-argument onPause on the runtime class of webView. If lookup
            // or invocation fails, the catch blocks call onPause directly.
            Method method = webView.getClass().getMethod("onPause");
            method.invoke(webView);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            webView.onPause();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            webView.onPause();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            webView.onPause();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 17967, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        initWebView();
        initData();
    }

    private void initWebView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17968, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Relies on rootView, which onCreateView has already set by the time onViewCreated calls
        // this method.
        webView = rootView.findViewById(R.id.feedback_wv);
        FZLoopholeUtils.webViewRemoveAccessibilityInterface(webView);
    }

    private void initData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17969, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // JavaScript is enabled before the first load so that the page's scripts run. The wide
        // viewport with overview mode fits the page width to the screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new DefaultWebChromeClient());
        webView.getSettings().setLoadWithOverviewMode(true);

        // Loads the start URL recorded by initView.
        webView.loadUrl(urlHistory.getFirst());
    }

    @Override
    public void onDestroyView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17970, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Releases the binding made in onCreateView; the fragment instance may outlive its view.
        unbinder.unbind();
    }

    /**
     * Adds nothing to WebViewClient beyond calling super in onPageFinished.
     */
    public class MyWebViewClient extends WebViewClient {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPageFinished(WebView view, String url) {
            if(PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 17974, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onPageFinished(view, url);
        }
    }

    /**
     * Reports progress only to the base WebChromeClient; nothing in this fragment uses the
     * progress value.
     */
    public class DefaultWebChromeClient extends WebChromeClient {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if(PatchProxy.proxy(new Object[]{view, Integer.valueOf(newProgress)}, this, changeQuickRedirect, false, 17973, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
