/*
 * Holds a pay-result response: loadPayInfo refreshes the pay info when success is true and
 * otherwise shows message as a toast.
 */
package com.fz.module.common.pay.base;

import com.meituan.robust.ChangeQuickRedirect;

public class PayResult {
    /**
     * meituan.robust.PatchProxy standard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean success;
    public String message;

    public PayResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
