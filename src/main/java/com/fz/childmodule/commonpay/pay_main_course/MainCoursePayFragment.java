/*
 * Pay page fragment for a main course, which sets the purchase label and turns discounts off.
 */
package com.fz.childmodule.commonpay.pay_main_course;

import android.graphics.Bitmap;

import com.fz.childmodule.commonpay.base.ChildBasePayFragment;
import com.meituan.robust.ChangeQuickRedirect;

public class MainCoursePayFragment extends ChildBasePayFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Bitmap createQrCode(String content, Bitmap bitmap, int size) {
        return null;
    }

    @Override
    public String getPurchaseType() {
        // MainCoursePayPresenter.mergePayDetail passes the same label string as the pay detail's
        // category.
        return "主线课";
    }

    @Override
    public boolean isDiscountAvailable() {
        // Returning false tells the base pay fragment that discounts are not available on this
        // page.
        return false;
    }
}
