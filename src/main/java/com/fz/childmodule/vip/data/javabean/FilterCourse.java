/*
 * Holds one course entry from a filtered list, with most flags and counts kept as strings.
 * isNeedBuy and isVip first pass the call to PatchProxy while changeQuickRedirect is set, and
 * otherwise compare their string field with "1".
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FilterCourse implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String title;
    public String role;
    public String duration;
    public String pic;
    public String views;
    public String is_needbuy;
    public String is_vip;
    public String is_unlock;
    public String create_time;
    public String scene_type;
    public int is_collect;
    public String tag;
    public String request_id;
    public int data_from;

    public String getTag() {
        return tag;
    }

    public boolean isNeedBuy() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25699, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        // Calls equals on the field itself, so a null is_needbuy throws NullPointerException; only
        // the exact string "1" returns true.
        return this.is_needbuy.equals("1");
    }

    public boolean isVip() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25700, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
        }
        // Same rule as isNeedBuy: a null is_vip throws, and only "1" counts.
        return this.is_vip.equals("1");
    }


    public boolean isAlbum() {
        return true;
    }
}
