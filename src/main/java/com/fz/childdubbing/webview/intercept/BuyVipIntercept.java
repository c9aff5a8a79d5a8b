/*
 * Same handling as VipBuyIntercept, matched under the host "buyvip" instead.
 */
package com.fz.childdubbing.webview.intercept;

public class BuyVipIntercept extends VipBuyIntercept {
    @Override
    public String getHost() {
        return "buyvip";
    }
}
