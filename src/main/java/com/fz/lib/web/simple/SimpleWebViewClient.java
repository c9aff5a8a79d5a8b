/*
 * Decides how navigations inside the web view are handled and reports the page lifecycle to an
 * optional loading listener. URLs starting with http or ftp load in the same view; any other URL
 * is matched by scheme and host against the native intercept list and handed to the matching
 * handler, with misses and failures reported to FZWebSDK's degrade service. Error flags set by the
 * error callbacks travel to onPageFinished and stay set until reload is called, and interception
 * acts only once a page has finished loading.
 */
package com.fz.lib.web.simple;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.CommonHelper;

import com.fz.lib.web.FZWebSDK;
import com.fz.lib.web.imp.INativeIntercept;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.web.utils.Log;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimpleWebViewClient extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set through setNativeInterceptList; when null, every non-http URL counts as a lost scheme
     * and is reported as null:null.
     */
    public List<? extends INativeIntercept> NativeInterceptList;

    /**
     * Set by onReceivedError and onReceivedSslError, and cleared only by reload.
     */
    public boolean mReceivedError;

    /**
     * True when the last intercepted URL was neither http nor ftp.
     */
    public boolean mIsSchameIntent;

    public IWebViewLoadingListener mLoadingListener;

    /**
     * Context passed to intercept handlers; it stays null unless setActivity was called.
     */
    public Activity activity;

    /**
     * False from onPageStarted until onPageFinished, and before the first page finishes.
     */
    public boolean isPageOk=false;

    /**
     *
     * @param view 当前视图
     * @param url  重定向RUL
     * @return
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false,
                31659, new Class[]{WebView.class, String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result;
        // While a page is still loading, returning false lets the web view follow the URL itself
        // without interception.
        if (!isPageOk){
            result = false;
            return result;
        }
        if (url.startsWith("www.")) {
            url = CommonHelper.concatTwoStrings("http://", url);
        }

        if ((!url.startsWith("http")) && (!url.startsWith("ftp"))) {
            mIsSchameIntent = true;
            String scheme = null;
            String host = null;
            if (NativeInterceptList != null) {
                try {
                    Uri uri = Uri.parse(url);
                    scheme = uri.getScheme();
                    host = uri.getHost();

                    // The first matching handler wins and its return value becomes the result;
                    // later entries with the same scheme and host are never reached.
                    for (INativeIntercept action : NativeInterceptList) {

                        if (scheme.equalsIgnoreCase(action.getScheme()) && host.equalsIgnoreCase(action.getHost())) {
                            Map<String, String> params = new HashMap<>();
                            Set<String> paramsNames = uri.getQueryParameterNames();
                            for (String key : paramsNames) {
                                params.put(key, uri.getQueryParameter(key));
                            }
                            return action.handleAction(activity, url, params);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure, or a null scheme or host that makes equalsIgnoreCase throw,
                    // ends here; the URL is still reported as handled.
                    Log.log(CommonHelper.newBuilderOf("处理scheme时错误:").append(e.getMessage()).toString());
                    if (FZWebSDK.getInstance().degradeService != null)
                        FZWebSDK.getInstance().degradeService.onSchemeError(scheme + ":" + host, e);
                    return true;
                }
            }
            // Reached when the list is null or nothing matched; the URL is still consumed.
            Log.log("scheme:" + host + "未找到");

            if (FZWebSDK.getInstance().degradeService != null)
                FZWebSDK.getInstance().degradeService.onSchemeLost(scheme + ":" + host);
            result = true;
        } else {
            mIsSchameIntent = false;

            view.loadUrl(url);
            result = true;
        }
        return result;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 31660,
                new Class[]{WebView.class, String.class, Bitmap.class}, void.class).isSupported) {
            return;
        }
        super.onPageStarted(view, url, favicon);
        // Disables interception until this page finishes.
        isPageOk =false;

        if (mLoadingListener != null) {
            mLoadingListener.onPageStarted(view,url,favicon);
        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(errorCode), description, failingUrl}, this,
                changeQuickRedirect, false, 31657,
                new Class[]{WebView.class, int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
        mReceivedError = true;
        if (mLoadingListener != null) {
            mLoadingListener.onReceivedError(view, errorCode, description, failingUrl);
        }
        if ( view == null)
            return;
        view.getSettings().setDefaultFontSize(10);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 31658,
                new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, void.class).isSupported) {
            return;
        }
        // the default implementation cancels the load
        super.onReceivedSslError(view, handler, error);
        mReceivedError = true;

        if (mLoadingListener != null) {
            mLoadingListener.onReceivedSslError(view, handler, error);
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 31661,
                new Class[]{WebView.class, String.class}, void.class).isSupported) {
            return;
        }
        super.onPageFinished(view, url);
        // Re-enables interception and passes on the error and scheme flags without clearing them.
        isPageOk =true;
        if (mLoadingListener != null) {
            mLoadingListener.onPageFinished(view,url,mReceivedError,mIsSchameIntent);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setNativeInterceptList(List<? extends INativeIntercept> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 31662, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        this.NativeInterceptList = list;

        // The map lives only for this call: keyed by host, it logs each later entry whose host was
        // already seen, whatever its scheme. A null list throws here.
        HashMap<String, String> map = new HashMap<>();
        for (INativeIntercept action : list) {
            if (map.containsKey(action.getHost()))
                Log.log(action.getScheme() + "://"+ action.getHost() + "已存在");
            else
                map.put(action.getHost(), action.getScheme());
        }
    }

    public void setLoadingListener(IWebViewLoadingListener listener) {
        mLoadingListener = listener;
    }
    /**
     * Only clears the error flag and does not reload the view, so it must run before a reload for
     * hasError to start fresh.
     */
    public void reload(){
        mReceivedError=false;
    }
}
