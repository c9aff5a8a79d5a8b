/*
 * A WebView subclass that puts an initializer's WebViewClient and WebChromeClient, default request
 * headers, JavaScript bridge objects and native intercepts into one view. Each constructor builds
 * the view on a context from getFixedContext and then runs init. init adds the APP-VERSION header,
 * installs a SimpleWebViewInitializer that creates both clients, and reports creation and
 * downloads to the SDK's webViewListener when one exists. The listener, activity and intercept
 * list are kept here and passed into the current clients, so the setters that call mWebViewClient
 * or mWebChromeClient depend on init having built them. Most methods first let a loaded Robust
 * patch take the call through PatchProxy, and return early when the patch handles it.
 */
package com.fz.lib.web.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.fz.lib.web.FZWebSDK;
import com.fz.lib.web.imp.IJavaScriptInterface;
import com.fz.lib.web.imp.INativeIntercept;
import com.fz.lib.web.imp.IWebViewInitializer;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.web.imp.IWebViewOnScrollChangedListener;
import com.fz.lib.web.simple.SimpleWebChromeClient;
import com.fz.lib.web.simple.SimpleWebViewClient;
import com.fz.lib.web.simple.SimpleWebViewInitializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class FZWebView extends WebView {
    /**
     * Set by the Robust patch runtime; the PatchProxy calls made by this class's own methods pass
     * it so that a patch can take over those methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept so that setIWebViewInitializer can hand the activity to a newly built WebViewClient.
     */
    public Activity activity;

    public SimpleWebChromeClient mWebChromeClient;

    public SimpleWebViewClient mWebViewClient;

    /**
     * The same list object is passed to mWebViewClient, so the client sees later changes. It is
     * created lazily as a LinkedList and passed again to every client the initializer builds.
     */
    public List<INativeIntercept> NativeInterceptList;

    /**
     * Sent with every loadUrl(String) call; init stores APP-VERSION here, so clearHttpHeaders
     * removes that header too.
     */
    public Map<String, String> mHeaderMap = new HashMap<>();

    public IWebViewLoadingListener mLoadingListener;
    public IWebViewOnScrollChangedListener mOnScrollChangedListener;

    public IWebViewInitializer<FZWebView> mIWebViewInitializer;

    /**
     * Cleared by the first load of a non-empty url while a loading listener is set, so
     * onFirstTimeLoad fires at most once for each view.
     */
    public boolean isFirstLoad = true;

    public static final int REQUESTCODE = 0x1111;

    /**
     * Holds the registered bridge objects, searched by JS name when a new one is added.
     */
    public List<IJavaScriptInterface> mIJavaScriptInterfaces;

    /**
     * The context passes through getFixedContext before super, then init sets up the clients; the
     * other constructors follow the same pattern.
     */
    public FZWebView(Context context) {
        super(getFixedContext(context));
        init();
    }

    public FZWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        init();
    }

    public FZWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
        init();
    }

    // API 21-22 WebView needs a fresh configuration context
    public static Context getFixedContext(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 31671, new Class[]{Context.class}, Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context;
        } else {
            return context.createConfigurationContext(new Configuration());
        }
    }

    private void setDebug(boolean debug) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the patch argument
        // array.
        if (PatchProxy.proxy(new Object[]{new Byte(debug ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 31679, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This is a static WebView setting, so it applies to every WebView in the process and not
        // only to this one.
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    public void addHttpHeaders(String k, String v) {
        if (PatchProxy.proxy(new Object[]{k, v}, this, changeQuickRedirect, false, 31672, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // mHeaderMap is public and could have been set to null from outside, so it is recreated
        // here instead of being dereferenced.
        if (mHeaderMap == null) {
            mHeaderMap = new HashMap<>();
        }
        // A repeated key overwrites the earlier value, which also lets callers replace
        // APP-VERSION.
        mHeaderMap.put(k, v);
    }

    public void clearHttpHeaders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31673, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mHeaderMap != null) {
            mHeaderMap.clear();
        }
    }

    public void setOnScrollChangedListener(IWebViewOnScrollChangedListener listener) {
        this.mOnScrollChangedListener = listener;
    }

    public void setLoadingListener(IWebViewLoadingListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 31680, new Class[]{IWebViewLoadingListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both clients must already exist; a null listener is stored and passed through as is.
        this.mLoadingListener = listener;
        this.mWebViewClient.setLoadingListener(this.mLoadingListener);
        this.mWebChromeClient.setLoadingListener(this.mLoadingListener);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(oldl), Integer.valueOf(oldt)}, this, changeQuickRedirect, false, 31681, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener only the superclass handles the scroll.
        if (this.mOnScrollChangedListener != null) {
            this.mOnScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
            // Every change reports onScrollChanged first. The edge callbacks fire only when the
            // vertical offset t is exactly 0 or exactly equal to getBottom(); any other offset
            // triggers neither.
            if (t == 0) {
                this.mOnScrollChangedListener.onScrollToTop();
            } else if (t == getBottom()) {
                this.mOnScrollChangedListener.onScrollToBottom();
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Deprecated
    public void addINativeIntercept(INativeIntercept nativeIntercept) {
        // A null intercept is ignored. The same list goes back to the client after each add, so
        // earlier intercepts stay in place.
        if (nativeIntercept != null) {
            if (this.NativeInterceptList == null) {
                this.NativeInterceptList = new LinkedList<>();
            }
            this.NativeInterceptList.add(nativeIntercept);
            this.mWebViewClient.setNativeInterceptList(this.NativeInterceptList);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void addJavascriptInterface(IJavaScriptInterface jsInterface) {
        if (PatchProxy.proxy(new Object[]{jsInterface}, this, changeQuickRedirect, false, 31682, new Class[]{IJavaScriptInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        if (jsInterface != null) {
            if (this.mIJavaScriptInterfaces == null) {
                this.mIJavaScriptInterfaces = new ArrayList<>();
            }
            // replace an interface already registered under the same name
            for (int i = 0; i < this.mIJavaScriptInterfaces.size(); i++) {
                IJavaScriptInterface javaScriptInterface = this.mIJavaScriptInterfaces.get(i);
                // The search stops at the first entry with a matching name. Only that name's
                // WebView binding is removed; the old entry itself stays in the list.
                if (javaScriptInterface.getJsName().equals(jsInterface.getJsName())) {
                    removeJavascriptInterface(javaScriptInterface.getJsName());
                    break;
                }
            }
            this.mIJavaScriptInterfaces.add(jsInterface);
            // The framework binds the object from getJavaScriptJump under the JS name; pages see
            // it after their next load.
            addJavascriptInterface(jsInterface.getJavaScriptJump(), jsInterface.getJsName());
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void setINativeInterceptList(List<? extends INativeIntercept> intercepts) {
        if (PatchProxy.proxy(new Object[]{intercepts}, this, changeQuickRedirect, false, 31683, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list keeps the current intercepts, and an empty list clears them. The entries are
        // copied, so later changes to the caller's list have no effect here.
        if (intercepts != null) {
            if (this.NativeInterceptList == null) {
                this.NativeInterceptList = new LinkedList<>();
            }
            this.NativeInterceptList.clear();
            this.NativeInterceptList.addAll(intercepts);
            this.mWebViewClient.setNativeInterceptList(this.NativeInterceptList);
        }
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31676, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Field initializers have run by now, so mHeaderMap is non-null here.
        mHeaderMap.put("APP-VERSION", FZWebSDK.getInstance().getVersionName());
        // mLoadingListener is still null at this point, so the clients are built without one until
        // setLoadingListener is called.
        setIWebViewInitializer(new SimpleWebViewInitializer());
        setDebug(false);
        // The download listener is installed only if the SDK listener exists at creation. Its
        // callback reads webViewListener again on each download rather than keeping the first one.
        if (FZWebSDK.getInstance().webViewListener != null) {
            FZWebSDK.getInstance().webViewListener.onWebViewCreated(this);
            setDownloadListener(new DownloadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                    if (PatchProxy.proxy(new Object[]{url, s1, s2, s3, new Long(l)}, this, changeQuickRedirect, false, 31688, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only the url is passed on; s1, s2, s3 and l are dropped.
                    FZWebSDK.getInstance().webViewListener.onDownloadStart(url);
                }
            });
        }
    }

    @Override
    public void loadUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 31674, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Routes through the two-argument overload so the default headers and the first-load check
        // apply.
        loadUrl(url, this.mHeaderMap);
    }

    @Override
    public void loadUrl(String url, Map<String, String> extraHeaders) {
        if (PatchProxy.proxy(new Object[]{url, extraHeaders}, this, changeQuickRedirect, false, 31675, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty url is ignored entirely, with no load and no callback.
        if (!TextUtils.isEmpty(url)) {
            // If no listener is set at the first load, the flag stays true. For example, load A
            // with no listener, call setLoadingListener, then load B: onFirstTimeLoad fires for B.
            if (this.mLoadingListener != null && this.isFirstLoad) {
                this.mLoadingListener.onFirstTimeLoad();
                this.isFirstLoad = false;
            }
            super.loadUrl(url, extraHeaders);
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // JavaScript is switched on at resume whatever the initializer set, matching onPause
        // switching it off.
        getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31685, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31684, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.reload();
        // The client is told only after the framework reload has started.
        this.mWebViewClient.reload();
    }

    public void setActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 31678, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity = activity;
        // mWebViewClient must already exist, which init ensures.
        this.mWebViewClient.setActivity(activity);
    }

    public void setIWebViewInitializer(IWebViewInitializer initializer) {
        if (PatchProxy.proxy(new Object[]{initializer}, this, changeQuickRedirect, false, 31677, new Class[]{IWebViewInitializer.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mIWebViewInitializer = initializer;
        // Settings are applied before the clients are built. Both clients receive the current
        // mLoadingListener.
        this.mIWebViewInitializer.initWebViewSettings(getContext(), this);
        this.mWebViewClient = this.mIWebViewInitializer.initWebViewClient(this, this.mLoadingListener);
        this.mWebChromeClient = this.mIWebViewInitializer.initWebChromeClient(this, this.mLoadingListener);
        // Replacing the initializer later keeps any intercepts and activity already given to the
        // old client.
        if (this.NativeInterceptList != null) {
            this.mWebViewClient.setNativeInterceptList(this.NativeInterceptList);
        }
        if (this.activity != null) {
            this.mWebViewClient.setActivity(this.activity);
        }
    }

    @Override
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Loading stops and a blank page replaces the content before the view is detached from
            // its parent. The WebView must be out of the view hierarchy before super.destroy.
            stopLoading();
            getSettings().setJavaScriptEnabled(false);
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            setVisibility(GONE);
            clearHistory();
            clearView();
            removeAllViews();
            ViewParent parent = getParent();
            // The parent is cast to ViewGroup in order to remove the view.
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }
            super.destroy();
        } catch (Throwable e) {
            // Any Throwable is printed and swallowed, so a failure in an earlier step skips
            // super.destroy.
            e.printStackTrace();
        }
    }
}
