/*
 * Album variant of the child pay fragment that overrides three hooks with fixed answers: it gives
 * no QR-code bitmap for any input and reports discounts as unavailable.
 */
package com.fz.childmodule.commonpay.album;

import android.graphics.Bitmap;

import com.fz.childmodule.commonpay.base.ChildBasePayFragment;
import com.meituan.robust.ChangeQuickRedirect;

public class AlbumPayDetailFragment extends ChildBasePayFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Bitmap createQrCode(String originUrl, Bitmap logo, int size) {
        return null;
    }

    @Override
    public String getPurchaseType() {
        return "";
    }

    @Override
    public boolean isDiscountAvailable() {
        return false;
    }
}
