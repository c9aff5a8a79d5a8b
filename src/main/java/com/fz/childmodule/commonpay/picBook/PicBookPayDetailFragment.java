/*
 * Gives the shared child pay fragment its picture-book settings: the purchase type label 绘本, a
 * null QR code bitmap and no discount option.
 */
package com.fz.childmodule.commonpay.picBook;

import android.graphics.Bitmap;

import com.fz.childmodule.commonpay.base.ChildBasePayFragment;
import com.meituan.robust.ChangeQuickRedirect;

public class PicBookPayDetailFragment extends ChildBasePayFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPurchaseType() {
        return "绘本";
    }

    @Override
    public Bitmap createQrCode(String codeUrl, Bitmap clearBitmap, int marginLeft) {
        return null;
    }

    @Override
    public boolean isDiscountAvailable() {
        return false;
    }
}
