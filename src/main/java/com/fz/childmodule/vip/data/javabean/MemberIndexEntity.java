/*
 * Holds the membership text, mapped from the JSON key vip_text to vipText through Gson's
 * SerializedName and read via getVipText.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class MemberIndexEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("vip_text")
    public String vipText;

    public String getVipText() {
        return vipText;
    }
}
