/*
 * Detail fragment for the common payment flow: it gives a fixed purchase-type label, turns off
 * discounts, and creates no QR code, returning null for every input.
 */
package com.fz.childmodule.commonpay.common;

import android.graphics.Bitmap;

import com.fz.childmodule.commonpay.base.ChildBasePayFragment;
import com.meituan.robust.ChangeQuickRedirect;

public class CommonPayDetailFragment extends ChildBasePayFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPurchaseType() {
        return "通用支付";
    }

    @Override
    public boolean isDiscountAvailable() { return false; }

    @Override
    public Bitmap createQrCode(String url, Bitmap bitmap, int size) {
        return null;
    }
}
