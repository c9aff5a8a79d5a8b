/*
 * Checks text from the page for sensitive words for JS action 45 and reports the result to a
 * JavaScript callback. handlerAction parses the action content into a module that holds the text,
 * then starts check on the UI thread, which requests a word list. On success the shared filter is
 * rebuilt from that list before checking. On failure the filter is used as it already stands. In
 * both cases the result is "0" when a sensitive word is found and "1" otherwise, and it is sent
 * with status 1.
 */
package com.fz.childdubbing.webview.js.handler;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArraySet;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.bean.FZJsActionModule;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.childdubbing.webview.model.Action45Model;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.sensitiveword.SimplePreFilter;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.widget.FZWebView;
import com.fz.module.main.net.SensitiveModel;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 敏感词检测
 */
public class Action45 implements IJSHander {


    public AppCompatActivity mActivity;
    public FZWebView mWebView;
    /**
     * Holds the parsed content of the latest action. Because it is a field, the asynchronous
     * callbacks read whatever the most recent call stored, not necessarily the text of their own
     * request.
     */
    public FZJsActionModule fzJsActionModule;

    public Action45(AppCompatActivity activity, FZWebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public boolean handlerAction(final FZJsAction jsAction) {
        // Empty content is reported as unhandled before any parsing or request.
        if (TextUtils.isEmpty(jsAction.content)) {
            return false;
        }
        fzJsActionModule = new Gson().fromJson(jsAction.content, FZJsActionModule.class);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // 构造Headers内容
                TreeMap map = new TreeMap();
                map.put("APP-VERSION", FZUtils.getVersionName(mActivity));

                // The response is created here and filled in by whichever callback of check runs.
                FZResponse<Action45Model> fzResponse = new FZResponse();
                check(map, jsAction, fzResponse);
            }
        });
        return true;
    }

    @Override
    public int getAction() {
        return 45;
    }

    private void check(final TreeMap map, final FZJsAction jsAction, final FZResponse<Action45Model> fzResponse) {
        // The request is built from the text under check and yields a list of strings that becomes
        // the filter's word set.
        FZNetBaseSubscription.subscribe(new SensitiveModel().getSensitiveWordList(fzJsActionModule.content), new FZNetBaseSubscriber<FZResponse<List<String>>>() {

            @Override
            public void onFail(String msg) {
                // With no fresh list, the result depends only on the words the shared filter
                // already holds from earlier builds.
                Action45Model model = new Action45Model(SensitiveWordFilter.getInstance().containsSensitiveWord(fzJsActionModule.content) ? "0" : "1");
                fzResponse.data = model;
                fzResponse.status = 1;
                if (jsAction.content == null) {
                    return;
                }
                Map map1 = new Gson().fromJson(jsAction.content, Map.class);
                String callback = (String) map1.get("callback");
                if (null != mWebView) {
                    mWebView.loadUrl("javascript:" + callback + "('" + new Gson().toJson(fzResponse) + "')", map);

                }
            }

            @Override
            public void onSuccess(final FZResponse<List<String>> response) {
                super.onSuccess(response);

                // Duplicate words collapse in the set before the tree is built. The filter is a
                // shared singleton, so this rebuild also affects every later check, including the
                // failure path.
                Set<String> set = new ArraySet<>(response.data);
                SensitiveWordFilter.getInstance().buildTree(set);
                // A new SimplePreFilter is installed after each rebuild, replacing whatever was
                // there.
                SensitiveWordFilter.getInstance().preFilter = new SimplePreFilter();
                Action45Model model = new Action45Model(SensitiveWordFilter.getInstance().containsSensitiveWord(fzJsActionModule.content) ? "0" : "1");
                fzResponse.data = model;
                fzResponse.status = 1;
                if (jsAction.content == null) {
                    return;
                }
                Map map1 = new Gson().fromJson(jsAction.content, Map.class);
                String callback = (String) map1.get("callback");
                if (null != mWebView) {
                    mWebView.loadUrl("javascript:" + callback + "('" + new Gson().toJson(fzResponse) + "')", map);

                }
            }
        });
    }
}
