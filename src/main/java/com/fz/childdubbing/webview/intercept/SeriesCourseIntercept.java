/*
 * Opens a series course for the kiddubbing series_detail link through the square service provider,
 * passing the id and title values from data. When FZLandUtils.getIsPad returns true,
 * openLandSeriesCourseActivity is used; otherwise openSeriesCourseActivity is used. Any exception
 * shows a short toast, and the method still returns true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.utils.FZLandUtils;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class SeriesCourseIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 491,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // id and title are passed on as strings without parsing, so a missing key reaches the
        // provider as null.
        try {
            String id = data.get("id");
            String title = data.get("title");
            if(FZLandUtils.getIsPad(context)){
                ProviderManager.getInstance().mISquareServiceProvider.openLandSeriesCourseActivity(context, id, title);
            }else{
                ProviderManager.getInstance().mISquareServiceProvider.openSeriesCourseActivity(context, id, title);
            }
        } catch (Exception e) {
            // The toast (视频地址解析错误) appears for any exception thrown by the provider lookup or
            // either open call.
            FZToast.showShortToast(context, "视频地址解析错误");
        }
        return true;
    }

    @Override
    public String getHost() {
        return "series_detail";
    }
}
