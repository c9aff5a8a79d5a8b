/*
 * Native handler for the scheme "kiddubbing" with host "animation_starlist". It passes "bag_id"
 * from params, and the fixed source "scheme", to the square service's openCartoonMore.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.main.ProviderManager;

import java.util.Map;

/*
注释:动漫更多角色
 */
public class CartoonMoreIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String module, Map<String, String> params) {
        String bagId = params.get("bag_id");
        // This ProviderManager comes from com.fz.module.main, not the com.fz.childdubbing one used
        // by other handlers here.
        ProviderManager.getInstance().mISquareServiceProvider.openCartoonMore(context,bagId,"scheme");

        return true;
    }

    @Override
    public String getHost() {
        return "animation_starlist";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
