/*
 * Exposes a JavaScript bridge for a page shown in an FZWebView: page scripts call jsCallback with
 * a JSON string, which is parsed into an FZJsActionModule and dispatched by its action number.
 * Action 14 only records a scheme, and other actions go to the IJSHander list, where Action5
 * handles sharing. Each parsed message also sets the back-refresh flag that onResume consumes to
 * reload the page once. The reload task checks the activity reference first, and onDestory clears
 * that reference so a later reload is skipped.
 */
package com.fz.childmodule.studypark.webview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.webview.js.Action5;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.web.imp.IJavaScriptInterface;
import com.fz.lib.web.simple.JavaScriptJump;
import com.fz.lib.web.widget.FZWebView;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 与js交互服务
 */
public class FZJSExportObjectJS implements IJavaScriptInterface, IKeep {

    public static final String TAG = "FZJSExportObjectJS";
    public static ChangeQuickRedirect changeQuickRedirect;

    public AppCompatActivity mActivity;
    public FZWebView mWebView;
    public FZJsActionModule mJsAction;
    public boolean mBackRefresh;
    public String mBackScheme;

    /**
     * Handlers are tried in insertion order, and the first one whose getAction matches and whose
     * handle returns true ends dispatch.
     */
    public List<IJSHander> mJSHandlerList;

    public FZJSExportObjectJS(AppCompatActivity activity, FZWebView webView, ImageView shareButton) {
        mJSHandlerList = new ArrayList<>();
        this.mActivity = activity;
        this.mWebView = webView;
        // Only Action5 is registered here, so action 5 is the only number the list handles unless
        // more handlers are added.
        mJSHandlerList.add(new Action5(activity, webView, shareButton));
    }

    @Override
    public String getJsName() {
        return "fZJSExportObject";
    }

    @Override
    public JavaScriptJump getJavaScriptJump() {
        // PatchProxy is consulted first; when it reports isSupported, its result is returned and
        // the normal body is skipped, the same pattern most methods here follow.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25604, new Class[0],
                JavaScriptJump.class);
        if (result.isSupported) {
            return (JavaScriptJump) result.result;
        }
        return new ClientInterfaceJSJump(mActivity);
    }

    /**
     * Clearing mActivity makes a pending reload from onResume skip; the WebView reference is kept.
     */
    public void onDestory() {
        this.mActivity = null;
    }

    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25605, new Class[0], void.class).isSupported) {
            return;
        }
        // The flag is reset before scheduling, so one backRefresh message causes at most one
        // reload even across several resumes.
        if (mBackRefresh) {
            mBackRefresh = false;
            if (mWebView != null)
                mWebView.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25606, new Class[0],
                                void.class).isSupported) {
                            return;
                        }
                        if (mActivity != null) {
                            mWebView.reload();
                        }
                    }
                }, 800);
        }
    }

    public class ClientInterfaceJSJump extends JavaScriptJump {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ClientInterfaceJSJump(Context context) {
            super(context);
        }

        @Override
        @JavascriptInterface
        public void jsCallback(String action) {
            // Because of the JavascriptInterface annotation this runs on a WebView background
            // thread, not the UI thread, so handlers must switch threads before touching views.
            if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 25607, new Class[]{String.class},
                    void.class).isSupported) {
                return;
            }
            // Null or empty input is ignored; malformed JSON is logged and ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // Each call that parses overwrites the last parsed action, so mJsAction holds the most
            // recent valid message.
            try {
                mJsAction = new Gson().fromJson(action, FZJsActionModule.class);
            } catch (Exception e) {
                CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("jsAction-error: "),
                        ClientInterfaceJSJump.class.getSimpleName());
                return;
            }
            // Gson returns null for the JSON literal null, which gets past the empty check above.
            if (mJsAction != null) {
                // Set on every parsed message, so a later message without backRefresh (Gson leaves
                // it 0) clears a pending refresh; for example {"action":5,"backRefresh":1} sets it
                // to true.
                mBackRefresh = mJsAction.backRefresh == 1 ? true : false;
                FZLogger.error(ClientInterfaceJSJump.class.getSimpleName(), "mJsAction: " + action);
                try {
                    // Action 14 only stores its scheme and never reaches the handler list.
                    if (mJsAction.action == FZJsActionModule.ACTION_BACK_JUMP) {
                        mBackScheme = mJsAction.scheme;
                    } else {
                        for (IJSHander handler : mJSHandlerList) {
                            if (handler.getAction() == mJsAction.action) {
                                // A handler returning false lets later handlers with the same
                                // number run; Action5's own body always returns true.
                                if (handler.handle(mJsAction)) {
                                    return;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("jsAction-error: "),
                            ClientInterfaceJSJump.class.getSimpleName());
                }
            }

        }
    }
}
