/*
 * Holds one purchased series entry whose title and id come from a nested bundle record rather than
 * from its own fields. getCover and getExpiresTime return raw fields, while getTitle reads the
 * bundle's title and getId takes the first entry of the bundle's pack id list.
 */
package com.fz.childmodule.mine.purchase.model;

import android.util.Log;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class FZPurchasedCartoonEnglish implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZPurchasedCartoonEnglishBundleInfo bundleInfo;
    public String serie_id;
    public String serie_pic;
    public String expires_time;  //到期时间
    public String id;
    public String bundle_id;

    public String getCover() {
        return serie_pic;
    }

    public String getTitle() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19648, new Class[]{}, String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return bundleInfo.title;
    }

    public String getExpiresTime() {
        return expires_time;
    }

    public String getId() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19647, new Class[]{}, String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        Log.i("test", String.valueOf(bundleInfo));

        // Returns an empty string, never null, when bundleInfo or its list is missing or the list
        // is empty; otherwise the first pack id is used, so with ["7", "9"] the id is "7".
        if (bundleInfo != null && bundleInfo.pack_id_list != null && bundleInfo.pack_id_list.size() > 0) {
            Log.i("test", bundleInfo.pack_id_list.get(0));
            return bundleInfo.pack_id_list.get(0);
        }
        return "";
    }

    /**
     * Bundle record whose title feeds getTitle and whose pack_id_list feeds getId.
     */
    public class FZPurchasedCartoonEnglishBundleInfo implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String id;
        public String title;
        public String type;
        public String serie_id;
        public List<String> pack_id_list;
    }
}
