/*
 * Native handler for the scheme "kiddubbing" with host "animation_class_introduce". It rebuilds a
 * Cartoon and its BundleInfo from the string values in params. It then asks the study-park
 * provider for the cartoon detail intent and starts it.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.content.Intent;

import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.studypark.service.BundleInfo;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/*
    注释：课程详情跳转
 */
public class CarrtonIntorduceIntercept implements INativeIntercept {

    public static final String TAG = "CarrtonIntorduceIntercept";

    @Override
    public boolean handleAction(Context context, String module, Map<String, String> params) {
        Cartoon cartoon = new Cartoon();
        // Numeric fields are parsed here and below, so for example isBuy "1" becomes 1 and price
        // "9.9" becomes 9.9f. A missing or non-numeric isBuy, sv, fake_base_sv or sku makes
        // parseInt throw NumberFormatException. A missing price or vip_price makes parseFloat
        // throw NullPointerException. Either failure leaves this method before any screen starts.
        cartoon.isBuy = Integer.parseInt(params.get("isBuy"));
        cartoon.mini_add_teacher_url = params.get("mini_add_teacher_url");

        BundleInfo bundleInfo = new BundleInfo();
        bundleInfo.id = params.get("id");
        bundleInfo.title = params.get("title");
        bundleInfo.serie_id = params.get("serie_id");
        bundleInfo.days = params.get("days");
        // original_price stays a string, while price and vip_price are parsed to floats.
        bundleInfo.original_price = params.get("original_price");
        bundleInfo.price = Float.parseFloat(params.get("price"));
        bundleInfo.vip_price = Float.parseFloat(params.get("vip_price"));
        bundleInfo.remark = params.get("remark");
        bundleInfo.sv = Integer.parseInt(params.get("sv"));
        bundleInfo.fake_base_sv = Integer.parseInt(params.get("fake_base_sv"));
        bundleInfo.sku = Integer.parseInt(params.get("sku"));
        bundleInfo.introduce_url = params.get("introduce_url");
        bundleInfo.abord_pay_notice = params.get("abord_pay_notice");
        cartoon.bundleInfo = bundleInfo;

        Intent nwIntent = ProviderManager.getInstance().mIStudyParkProvider.getCartoonDetailIntent(context,cartoon);
        context.startActivity(nwIntent);

        return true;
    }

    @Override
    public String getHost() {
        return "animation_class_introduce";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
