/*
 * Configures the shared child pay fragment for a package purchase and closes the screen once pay
 * info is refreshed. onCreate turns on the inherited suppressSuccess flag. After the base refresh,
 * refreshPayInfo shows a toast, sets RESULT_OK and finishes the activity, handing back the order's
 * addTeacherUrl when the presenter has one.
 */
package com.fz.childmodule.commonpay.magicThree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.fz.childmodule.commonpay.base.ChildBasePayFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MagicThreeFragment extends ChildBasePayFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1529, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so a value set during the base setup cannot replace it.
        suppressSuccess = true;
    }

    @Override
    public Bitmap createQrCode(String payUrl, Bitmap bitmap, int size) {
        return null;
    }

    @Override
    public void refreshPayInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.refreshPayInfo();
        // The URL is returned under the "addTeacherUrl" extra only when both the order and its
        // addTeacherUrl are non-null; otherwise the caller gets RESULT_OK with no data intent.
        // Both branches show the same toast and finish the activity.
        if (payPresenter.getVipPayOrder() != null && payPresenter.getVipPayOrder().addTeacherUrl != null) {
            Toast.makeText(mActivity, "购买成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("addTeacherUrl", payPresenter.getVipPayOrder().addTeacherUrl);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else {
            Toast.makeText(mActivity, "购买成功", Toast.LENGTH_SHORT).show();
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    @Override
    public String getPurchaseType() {
        return "趣奇英语套餐购买";
    }

    @Override
    public boolean isDiscountAvailable() {
        return false;
    }
}
