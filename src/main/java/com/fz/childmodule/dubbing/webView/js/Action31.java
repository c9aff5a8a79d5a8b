/*
 * Handles page action 31 by reading a target URL from the action's content JSON. It broadcasts
 * that URL under the action dubbing_webview_dialog, then opens it in a web view screen. It returns
 * true, so no later handler runs.
 */
package com.fz.childmodule.dubbing.webView.js;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childmodule.dubbing.course.model.FZOverTimeModel;
import com.fz.childmodule.dubbing.webView.FZJsActionModule;
import com.fz.childmodule.dubbing.webView.IJSHander;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.google.gson.Gson;

public class Action31 implements IJSHander {

    public AppCompatActivity activity;


    public Action31(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getAction() {
        return 31;
    }

    @Override
    public boolean handle(FZJsActionModule action) {

        // Malformed content makes Gson throw here, and the caller's catch logs the exception.
        FZOverTimeModel data = new Gson().fromJson(action.content, FZOverTimeModel.class);
        Intent intent = new Intent("dubbing_webview_dialog");
        intent.putExtra("targetUrl", data.targetUrl);
        // The broadcast is sent before the new screen is opened, so receivers learn the URL first.
        activity.sendBroadcast(intent);
        GlobalRouter.getInstance().startWebViewActivity(data.targetUrl);
        return true;
    }
}
