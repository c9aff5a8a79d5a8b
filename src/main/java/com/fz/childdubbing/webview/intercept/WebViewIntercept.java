package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.childmodule.magic.ui.PropGetActivity;
import com.fz.childmodule.stage.weex.module.FZWeexExamModule;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WebViewIntercept implements INativeIntercept {
    @Override
    public String getHost() {
        return "webview";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean handleAction(final Context context, String actionData, Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, actionData, params}, this, changeQuickRedirect, false, 521, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Only the exact string "1" selects the props branch; a missing key gives null and
            // takes the plain branch.
            String showAction = params.get("showAnimal");
            if ("1".equals(showAction)) {
                String url = actionData.replace("kiddubbing://webview?url=", "");
                FZLogger.debug("url == " + url);
                FZWebViewActivity.createJump(context, url).jump();
                // show the pending props shortly after the page has opened
                Observable.just(1).delay(300l, TimeUnit.MILLISECONDS).subscribe(new Consumer<Integer>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 522, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!Utils.isEmpty(FZWeexExamModule.props)) {
                            context.startActivity(PropGetActivity.createIntent(context, 0, FZWeexExamModule.props));
                            // Cleared after the activity starts, so a later link does not show the
                            // same props again.
                            FZWeexExamModule.props = null;
                        }
                    }
                });
            } else {
                String url = actionData;
                try {
                    if (url.contains("http")) {
                        url = url.substring(url.indexOf("http"));
                    }
                    FZWebViewActivity.createJump(context, url).jump();
                } catch (Exception e) {
                    FZWebViewActivity.createJump(context, url.replace("kiddubbing://webview?", "")).jump();
                }
            }
            return true;
        }
    }
}
