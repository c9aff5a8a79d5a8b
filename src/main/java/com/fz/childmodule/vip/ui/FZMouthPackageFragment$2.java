/*
 * Handles the cancel-renewal confirmation dialog. Confirming sends a "refundMonth" command through
 * VsPay for the logged-in user and the current plan. Its callback either shows the cancelled
 * dialog and clears a per-user preference, or it shows the returned message as a toast. Cancelling
 * does nothing.
 */
package com.fz.childmodule.vip.ui;

import android.view.View;

import app.util.CommonHelper;

import cn.crd.VsPay;
import cn.crd.pay.IPayListener;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class FZMouthPackageFragment$2 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZMouthPackageFragment fragment;

    public FZMouthPackageFragment$2(FZMouthPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26129, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        User user = VipProviderManager.getInstance().mLoginProvider.getUser();
        // Request map: the command, the uid turned into a string (uid 123 gives "123"), and the
        // plan id from the fragment's moonInfo, so moonInfo must be set before confirm is tapped.
        HashMap hashMap = CommonHelper.hashMapOfOne("command", "refundMonth");
        hashMap.put("accountNo", user.uid + "");
        hashMap.put("payId", fragment.moonInfo.moon_product_id);
        VsPay.request(fragment.mActivity, hashMap, new IPayListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int resultCode, String message) {
                if (PatchProxy.proxy(new Object[]{new Integer(resultCode), message}, this, changeQuickRedirect, false, 26130, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only code 0 counts as success: the preference "key_noupdata_mouth" is then
                // stored as false for the current uid. Any other code shows the returned message.
                if (resultCode == 0) {
                    FZMouthPackageFragment.showRenewCancelledDialog(fragment);
                    PreferenceHelper.getInstance(fragment.mActivity).putWithUid(VipProviderManager.getInstance().mLoginProvider.getUser().uid, "key_noupdata_mouth", false);
                    return;
                }
                fragment.showToast(message);
            }
        });
    }

    @Override
    public void onCancelClick(View view) {
    }
}
