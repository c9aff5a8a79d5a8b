/*
 * Bridges a web page to native code: the page calls jsCallback on the object returned by
 * getJavaScriptJump with a JSON string, which is parsed into an FZJsAction and routed by its
 * action number to the handlers built in the constructor. The bridge keeps its state on the outer
 * object (the last parsed action, the back-refresh flag, a back scheme and a saved callback), and
 * the lifecycle methods share that state. The hosting screen should call onResume so a requested
 * reload happens. It should call onDestory to let the handlers release resources and to drop the
 * activity reference.
 */
package com.fz.childdubbing.webview.js;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.CommonHelper;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.handler.Action1;
import com.fz.childdubbing.webview.js.handler.Action10;
import com.fz.childdubbing.webview.js.handler.Action100;
import com.fz.childdubbing.webview.js.handler.Action101;
import com.fz.childdubbing.webview.js.handler.Action12;
import com.fz.childdubbing.webview.js.handler.Action13;
import com.fz.childdubbing.webview.js.handler.Action15;
import com.fz.childdubbing.webview.js.handler.Action18;
import com.fz.childdubbing.webview.js.handler.Action19;
import com.fz.childdubbing.webview.js.handler.Action2;
import com.fz.childdubbing.webview.js.handler.Action20;
import com.fz.childdubbing.webview.js.handler.Action26;
import com.fz.childdubbing.webview.js.handler.Action27;
import com.fz.childdubbing.webview.js.handler.Action3;
import com.fz.childdubbing.webview.js.handler.Action31;
import com.fz.childdubbing.webview.js.handler.Action34;
import com.fz.childdubbing.webview.js.handler.Action35;
import com.fz.childdubbing.webview.js.handler.Action36;
import com.fz.childdubbing.webview.js.handler.Action39;
import com.fz.childdubbing.webview.js.handler.Action4;
import com.fz.childdubbing.webview.js.handler.Action40;
import com.fz.childdubbing.webview.js.handler.Action44;
import com.fz.childdubbing.webview.js.handler.Action45;
import com.fz.childdubbing.webview.js.handler.Action5;
import com.fz.childdubbing.webview.js.handler.Action6;
import com.fz.childdubbing.webview.js.handler.Action7;
import com.fz.childdubbing.webview.js.handler.Action8;
import com.fz.childdubbing.webview.js.handler.Action98;
import com.fz.childdubbing.webview.js.handler.Action99;
import com.fz.childdubbing.webview.js.handler.GetSensorsPresetPropertiesHandler;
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

@Keep
public class FZJSExportObjectJS2 implements IJavaScriptInterface, IKeep {

    /**
     * Patch hook read by each PatchProxy.proxy call in this class; when the proxy reports a call
     * as supported, the patched result is used instead of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "FZJSExportObjectJS2";
    /**
     * Last action parsed by jsCallback; it is overwritten by each successful parse, possibly with
     * null, and read again later by the UI-thread runnable.
     */
    public FZJsAction mJsAction;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Handlers in registration order; jsCallback scans from the start and stops at the first
     * matching handler that returns true, so a later handler with the same action number runs only
     * when earlier matches return false.
     */
    public List<IJSHander> mJSHandlerList = new ArrayList<>();
    public AppCompatActivity mActivity;
    public FZWebView mWebView;
    /**
     * Set from the page's backRefresh field on every parsed action (1 gives true, anything else
     * false) and consumed once by onResume.
     */
    public boolean mBackRefresh;
    /**
     * Scheme carried by the last action numbered 14; later actions with other numbers leave it
     * unchanged.
     */
    public String mBackScheme;
    /**
     * Content of the last action numbered 43, which is stored here instead of being dispatched to
     * any handler.
     */
    public String saveCallBack;
    public View mNaviBar;

    /**
     * Builds one handler per supported action, and the order of additions is the dispatch order.
     * mWillSetTitleView reaches only Action5 and Action27, the swipe layout reaches Action98, and
     * naviBar reaches Action39 and Action40. A null view is passed through as it is.
     */
    public FZJSExportObjectJS2(AppCompatActivity activity, SwipeRefreshLayout swipe, FZWebView webView,
                               View mWillSetTitleView, View naviBar) {
        this.mActivity = activity;
        this.mWebView = webView;
        this.mSwipeRefreshLayout = swipe;
        this.mNaviBar = naviBar;
        mJSHandlerList.add(new Action1(activity, webView));
        mJSHandlerList.add(new Action2(mActivity));//用系统浏览器打开页面
        mJSHandlerList.add(new Action3(mActivity));//关闭当前页
        mJSHandlerList.add(new Action4(mActivity));//更改标题
        mJSHandlerList.add(new Action5(mActivity, mWebView, mWillSetTitleView));//前往登录页面
        mJSHandlerList.add(new Action6(mActivity));
        mJSHandlerList.add(new Action7(mActivity));
        mJSHandlerList.add(new Action8(mActivity, webView));
        mJSHandlerList.add(new Action10(mActivity, webView));//通过课程详情页面的来源课程id匹配
        mJSHandlerList.add(new Action12(mActivity));//返回上一层的跳转出来的页面
        mJSHandlerList.add(new Action13(mActivity));//返回上一层的跳转出来的界面
        mJSHandlerList.add(new Action15(mActivity));//微信小程序
        mJSHandlerList.add(new Action18(mActivity));//用户升级至 VIP，通知并刷新页面
        mJSHandlerList.add(new Action19(mActivity));//金币充值，充值结束后刷新页面
        mJSHandlerList.add(new Action20(mActivity));//合辑购买成功 跳转到 金币充值页面或刷新页面
        mJSHandlerList.add(new Action26(mActivity));
        mJSHandlerList.add(new Action27(mActivity, mWebView, mWillSetTitleView));// 调用原生的返回上一页
        mJSHandlerList.add(new Action31(mActivity));// 能否打开课程体系页
        mJSHandlerList.add(new Action35(mActivity));// 返回首页
        mJSHandlerList.add(new Action34(mActivity));// 配音成功，修改“我的作品”
        mJSHandlerList.add(new Action36(mActivity, mWebView));// 配音展示页面跳转下一个配音
        mJSHandlerList.add(new Action100());// web修改课程，返回时需要刷新页面
        mJSHandlerList.add(new Action99());//强制刷新网页
        mJSHandlerList.add(new Action98(swipe));// 设置下拉刷新 true false
        mJSHandlerList.add(new Action39(mActivity, naviBar));//沉浸式导航栏
        mJSHandlerList.add(new Action40(mActivity, naviBar));//底部导航栏控制
        mJSHandlerList.add(new Action44(mActivity, webView));// 保存二维码商家信息
        mJSHandlerList.add(new Action45(mActivity, webView));// 扫描二维码授权
        mJSHandlerList.add(new GetSensorsPresetPropertiesHandler(mActivity, webView));//获取APP预置属性
        mJSHandlerList.add(new Action101(mActivity));//退出登录
    }

    /**
     * 获取JS交互对象  不需要在相同的活动中不需要重写，直接返回默认的ClientInterfaceJSJump就可以
     */
    @Override
    public JavaScriptJump getJavaScriptJump() {
        // When the Robust proxy does not handle the call, a new ClientInterfaceJSJump bound to the
        // current activity is created on every call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 572, new Class[]{}, JavaScriptJump.class);
        if (result.isSupported) {
            return (JavaScriptJump) result.result;
        }
        return new ClientInterfaceJSJump(mActivity);
    }

    @Override
    public String getJsName() {
        // Name under which this bridge is exposed to page scripts; ClientInterfaceJS overrides it
        // to expose the same dispatch under another name.
        return "fZJSExportObject";
    }

    /**
     * Non-static inner class, so jsCallback reads and writes the outer object's fields and handler
     * list directly.
     */
    public class ClientInterfaceJSJump extends JavaScriptJump {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ClientInterfaceJSJump(Context context) {
            super(context);
        }

        @JavascriptInterface
        @Override
        public void jsCallback(String jsonString) {
            if (PatchProxy.proxy(new Object[]{jsonString}, this, changeQuickRedirect, false, 576, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null or empty string is ignored without touching mJsAction or any flag.
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            // Malformed JSON throws inside fromJson, so the assignment never happens; the error is
            // logged and mJsAction keeps its previous value.
            Gson gson = new Gson();
            try {
                mJsAction = gson.fromJson(jsonString, FZJsAction.class);//JSON解析JsAction
            } catch (Exception e) {
                CommonHelper.logException(e, CommonHelper.newBuilderOf("jsAction-error: "), ClientInterfaceJSJump.class.getSimpleName());
                return;
            }
            //根据JsAction参数做处理
            if (mJsAction != null) {
                // Methods marked JavascriptInterface run on a background thread, not the UI
                // thread, so the swipe layout is changed in a posted runnable; everything after
                // this block, including handler dispatch, still runs on the bridge thread.
                mActivity.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 577, new Class[]{}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A refresh value of 1 enables pull-to-refresh. Otherwise the layout is
                        // disabled only for action 0, and any other action keeps the current
                        // state. Example: {"action":5,"refresh":0} changes nothing, while
                        // {"action":0} disables it.
                        if (mJsAction.refresh == 1)
                            mSwipeRefreshLayout.setEnabled(true);
                        else if (mJsAction.action == 0)
                            mSwipeRefreshLayout.setEnabled(false);
                    }
                });

                // Recorded for every parsed action, so a later action without backRefresh 1
                // cancels an earlier request if onResume has not run in between.
                mBackRefresh = mJsAction.backRefresh == 1;

                FZLogger.error(ClientInterfaceJSJump.class.getSimpleName(), "mJsAction: " + jsonString);
                try {
                    // Action 14 stores its scheme and then still goes through the handler dispatch
                    // below.
                    if (mJsAction.action == 14) {
                        mBackScheme = mJsAction.scheme;
                    }
                    // Action 43 is consumed here: its content is saved and no handler is
                    // consulted.
                    if (mJsAction.action == 43) {
                        FZJSExportObjectJS2.this.saveCallBack = mJsAction.content;
                    } else {
                        // Handlers whose number matches run in list order until one returns true;
                        // an action number with no matching handler is dropped silently.
                        for (IJSHander jsHander : mJSHandlerList) {
                            if (jsHander.getAction() == mJsAction.action) {
                                if (jsHander.handlerAction(mJsAction))
                                    return;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A handler exception is logged here instead of propagating back into the
                    // page's JavaScript call, and handlers later in the list are not tried.
                    String simpleName = ClientInterfaceJSJump.class.getSimpleName();
                    CommonHelper.logException(e, CommonHelper.newBuilderOf("jsAction-error: "), simpleName);
                }
            }
        }
    }

    /**
     * Reloads the page once after an action asked for backRefresh. The flag is cleared before the
     * reload is scheduled, so repeated resumes reload only once. The reload is posted on the web
     * view with an 800 ms delay.
     */
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 573, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (mBackRefresh) {
            mBackRefresh = false;
            if (mWebView != null) {
                mWebView.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 575, new Class[]{}, Void.TYPE).isSupported) {
                            return;
                        }
                        // onDestory sets mActivity to null, so a reload that was queued before
                        // destruction is skipped.
                        if (FZJSExportObjectJS2.this.mActivity != null) {
                            mWebView.reload();
                        }
                    }
                }, 800);
            }
        }
    }

    /**
     * Lets each non-null handler release its own resources, then clears the activity reference
     * that the delayed reload in onResume checks.
     */
    public void onDestory() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 574, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        for (IJSHander jsHander : mJSHandlerList
                ) {
            if (jsHander != null) {
                jsHander.onDestory();
            }
        }
        mActivity = null;
    }
}
