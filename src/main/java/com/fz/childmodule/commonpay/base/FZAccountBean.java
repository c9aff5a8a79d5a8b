/*
 * Account balance record with available and withdrawable amounts and a withdrawal account; @Keep
 * stops code shrinking from removing or renaming it.
 */
package com.fz.childmodule.commonpay.base;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class FZAccountBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float available;
    public float withdraws;
    public String with_account;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1394, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints every field and quotes with_account; a null account appears as null inside the
        // quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("FZAccountBean{");
        sb.append("available=").append(this.available);
        sb.append(", withdraws=").append(this.withdraws);
        sb.append(", with_account=\'").append(this.with_account).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
