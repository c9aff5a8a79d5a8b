/*
 * Configures the shared child pay fragment for this purchase: it produces no QR code image,
 * reports a fixed purchase type label, and reports discount selection as unavailable.
 */
package com.fz.childmodule.commonpay.fm;

import android.graphics.Bitmap;

import com.fz.childmodule.commonpay.base.ChildBasePayFragment;
import com.meituan.robust.ChangeQuickRedirect;

public class FmPayDetailFragment extends ChildBasePayFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Bitmap createQrCode(String payUrl, Bitmap bitmap, int size) {
        return null;
    }

    @Override
    public String getPurchaseType() {
        return "绘本";
    }

    @Override
    public boolean isDiscountAvailable() {
        return false;
    }
}
