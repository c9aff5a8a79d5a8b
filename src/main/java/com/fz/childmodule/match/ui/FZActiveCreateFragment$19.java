/*
 * Receives the answer of the more-settings screen that onNavigationItemClick starts with request
 * code 100. On RESULT_OK it copies the returned sign into both fragment.certificateSign and
 * info.certificate_sign. It also copies the banner and cross-school flags into the fragment fields
 * the create button reads.
 */
package com.fz.childmodule.match.ui;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.milo.rxactivitylib.ActivityOnResult;

public class FZActiveCreateFragment$19 implements ActivityOnResult.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZActiveCreateFragment fragment;

    public FZActiveCreateFragment$19(FZActiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8475, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                this.fragment.certificateSign = data.getStringExtra("sign");
                this.fragment.info.certificate_sign = this.fragment.certificateSign;
                // A missing extra falls back to 1, so autoAddBanner then holds 1 rather than the
                // unset value -1.
                this.fragment.autoAddBanner = data.getIntExtra("is_auto_add_banner", 1);
                this.fragment.allowJoinInstitution = data.getIntExtra("is_allow_join_institution", 1);
            }
        }
    }
}
