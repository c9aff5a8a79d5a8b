package com.fz.childmodule.justalk.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.fz.childmodule.justalk.data.javabean.Advert;
import com.fz.childmodule.service.utils.GlobalRouter;

/**
 * Opens what an advert of the foreign-teacher list points to: its url in the app's web page
 * (which also handles the app's own kiddubbing:// links), titled with the advert's title.
 */
public class AdJumpHelper {

    /** Does nothing for a missing advert or one without a url. */
    public static void jump(Activity activity, Advert advert) {
        if (activity == null || advert == null || TextUtils.isEmpty(advert.url)) {
            return;
        }
        GlobalRouter.getInstance().startWebViewActivity(advert.title, advert.url);
    }
}
