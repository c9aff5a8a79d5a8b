/*
 * Bridges a web page to native code under the JavaScript name fZJSExportObject. Each page callback
 * is parsed from JSON into an action. Action 14 stores a return scheme, and other actions go to
 * registered handlers by number. Every callback also rewrites the back-refresh flag, which
 * onResume reads to reload the page once, 800 ms later. The callback writes mJsAction, mBackScheme
 * and mBackRefresh, and these are shared with the lifecycle methods.
 */
package com.fz.childmodule.dubbing.webView;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childmodule.dubbing.webView.js.Action31;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.web.imp.IJavaScriptInterface;
import com.fz.lib.web.simple.JavaScriptJump;
import com.fz.lib.web.widget.FZWebView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FZJSExportObjectJS implements IJavaScriptInterface, IKeep {
    public static final String TAG = "FZJSExportObjectJS";

    public AppCompatActivity mActivity;
    public FZWebView mWebView;
    public FZJsActionModule mJsAction;
    public String mBackScheme;
    public boolean mBackRefresh;
    /**
     * Handlers are tried in insertion order, so an earlier handler for the same action number
     * takes priority.
     */
    public List<IJSHander> mJSHandlerList = new ArrayList<>();

    public FZJSExportObjectJS(AppCompatActivity activity, FZWebView webView,
                              ImageView rocketButton){
        mActivity = activity;
        mWebView = webView;
        // Action31 is the only handler registered here, so only action 31 is dispatched to a
        // handler.
        mJSHandlerList.add(new Action31(activity));
    }

    public FZJSExportObjectJS(AppCompatActivity activity, FZWebView webView){
        mActivity = activity;
        mWebView = webView;
        mJSHandlerList.add(new Action31(activity));
    }

    @Override
    public String getJsName() {
        return "fZJSExportObject";
    }

    @Override
    public JavaScriptJump getJavaScriptJump() {
        return new ClientInterfaceJSJump(mActivity);
    }

    /**
     * Clearing the activity makes any reload already posted from onResume skip its reload.
     */
    public void onDestory(){
        mActivity = null;
    }

    public void onResume(){
        if (mBackRefresh) {
            //延迟重新加载页面
            mBackRefresh = false;
            if (mWebView != null){
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 800 ms later and reloads only if onDestory has not cleared the
                        // activity in the meantime.
                        if (mActivity != null){
                            mWebView.reload();
                        }
                    }
                }, 800);
            }

        }
    }

    public class ClientInterfaceJSJump extends JavaScriptJump {

        public ClientInterfaceJSJump(Context context) {
            super(context);
        }

        /**
         * WebView calls this from the page's script through the JavaScript bridge, not on the UI
         * thread.
         */
        @JavascriptInterface
        @Override
        public void jsCallback(String string) {
            if (TextUtils.isEmpty(string)) {
                return;
            }

            try {
                // On malformed JSON the error is logged and the method returns, leaving mJsAction
                // and both flags as the previous callback set them.
                mJsAction = new Gson().fromJson(string, FZJsActionModule.class);
            } catch (Exception e) {
                FZLogger.error(ClientInterfaceJSJump.class.getSimpleName(), "jsAction-error: " + e.getMessage());
                return;
            }
            if (mJsAction != null) {
                // Any backRefresh value other than 1 clears a flag that an earlier callback set.
                mBackRefresh = mJsAction.backRefresh == 1;
                FZLogger.error(ClientInterfaceJSJump.class.getSimpleName(), "mJsAction: " + string);
                try {
                    if (mJsAction.action == FZJsActionModule.ACTION_BACK_JUMP) {
                        mBackScheme = mJsAction.scheme;
                    } else {
                        for (IJSHander jsHander : mJSHandlerList) {
                            // Dispatch stops at the first handler whose number matches and whose
                            // handle returns true. A matching handler that returns false lets
                            // later matching handlers try.
                            if (jsHander.getAction() == mJsAction.action && jsHander.handle(mJsAction)) {
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Handler exceptions are logged here so they do not reach the page's script
                    // call.
                    FZLogger.error(ClientInterfaceJSJump.class.getSimpleName(), "jsAction-error: " + e.getMessage());
                }
            }
        }


    }
}
