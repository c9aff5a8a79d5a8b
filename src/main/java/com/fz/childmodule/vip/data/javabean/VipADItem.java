/*
 * Holds one VIP-area advertisement record and exposes it through IVipADItem. It picks which link
 * to open from the type field and, for coupons, from the login state.
 */
package com.fz.childmodule.vip.data.javabean;

import android.text.TextUtils;

import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javaimpl.IVipADItem;
import com.fz.lib.childbase.data.IKeep;

public class VipADItem implements IKeep, IVipADItem {
    public String id;
    public String url;
    public String title;
    public String pic;
    public String type;
    public String is_share;
    public String scheme_url; //type为scheme时专用
    public String tyid;
    public String share_pic;
    public String content;

    /**
     * Swaps every & for six slashes, and returns null for a null or empty input.
     */
    private String formatWebViewUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.replaceAll("&", "//////");
    }

    @Override
    public String getVipADId() {
        return id;
    }

    @Override
    public String getVipADType() {
        return type;
    }

    @Override
    public String getVipADTitle() {
        return title;
    }

    @Override
    public String getVipADCoverUrl() {
        return pic;
    }

    @Override
    public String getWebSiteUrl() {
        // Only two types change the answer. coupon gives null for a guest user, as the login
        // provider reports, and scheme gives scheme_url. Empty, course, album, custom and unknown
        // types all return url.
        if (TextUtils.isEmpty(type)) {
            return url;
        }
        if ("coupon".equals(type)) {
            if (VipProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                return null;
            }
            return url;
        }

        if ("course".equals(type) || "album".equals(type) || "custom".equals(type)) {
            return url;
        }

        if ("scheme".equals(type)) {
            return scheme_url;
        }
        return url;

    }

    public int isShare() {
        // Returns 1 only for the exact text "1". Null, empty or any other value gives 0.
        return !TextUtils.isEmpty(is_share) && is_share.equals("1") ? 1 : 0;
    }


}
