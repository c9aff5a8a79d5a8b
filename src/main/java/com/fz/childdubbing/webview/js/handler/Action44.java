/*
 * Answers JS action 44 with the status bar height. On the UI thread it wraps the height in a
 * response with status 1 and reads the callback name from the action's JSON content. It then calls
 * that JavaScript function in the web view, passing the serialized response as a quoted string. A
 * header map carrying the app version goes with that call.
 */
package com.fz.childdubbing.webview.js.handler;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.childdubbing.webview.model.Action44Model;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.widget.FZWebView;
import com.google.gson.Gson;

import java.util.Map;
import java.util.TreeMap;

/**
 * 获取状态栏高度
 */
public class Action44 implements IJSHander {


    public AppCompatActivity mActivity;
    public FZWebView mWebView;


    public Action44(AppCompatActivity activity, FZWebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public boolean handlerAction(final FZJsAction jsAction) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // 构造Headers内容
                TreeMap map = new TreeMap();
                map.put("APP-VERSION", FZUtils.getVersionName(mActivity));

                // The height is the only value that varies; the other two arguments are always 1
                // and 0.
                Action44Model model = new Action44Model(FZSystemBarUtils.getStatusBarHeight(mActivity), 1, 0);
                FZResponse fzResponse = new FZResponse();
                fzResponse.data = model;
                fzResponse.status = 1;
                // The response is built before content is checked. When content is null no
                // callback can be named, so nothing is sent.
                if (jsAction.content == null) {
                    return;
                }
                Map map1 = new Gson().fromJson(jsAction.content, Map.class);
                String callback = (String) map1.get("callback");
                if (null != mWebView) {
                    // The JSON is wrapped in single quotes, so the page receives a string, for
                    // example cb('{"data":...,"status":1}'), and must parse it itself.
                    mWebView.loadUrl("javascript:" + callback + "('" + new Gson().toJson(fzResponse) + "')", map);

                }

            }
        });
        return true;
    }

    @Override
    public int getAction() {
        return 44;
    }
}
