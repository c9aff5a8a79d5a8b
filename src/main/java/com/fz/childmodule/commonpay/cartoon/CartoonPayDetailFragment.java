/*
 * Sets up the shared pay fragment for the cartoon course: discounts are turned off, createQrCode
 * returns null instead of an image, and the purchase type label is fixed.
 */
package com.fz.childmodule.commonpay.cartoon;

import android.graphics.Bitmap;

import com.fz.childmodule.commonpay.base.ChildBasePayFragment;
import com.meituan.robust.ChangeQuickRedirect;

public class CartoonPayDetailFragment extends ChildBasePayFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isDiscountAvailable() {
        return false;
    }

    @Override
    public Bitmap createQrCode(String qrUrl, Bitmap originalPic, int size) {
        return null;
    }

    @Override
    public String getPurchaseType() {
        return "看动画学英语";
    }
}
