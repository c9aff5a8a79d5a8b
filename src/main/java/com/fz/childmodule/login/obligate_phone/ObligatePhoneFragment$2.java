/*
 * Drives the once-a-second countdown on the fragment's code button. It reposts itself through the
 * fragment's handler until the shared countDown field runs out.
 */
package com.fz.childmodule.login.obligate_phone;

import com.fz.childmodule.login.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ObligatePhoneFragment$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ObligatePhoneFragment fragment;

    public ObligatePhoneFragment$2(ObligatePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7964, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once the views are unbound, mTvCode is null, so the first call in either branch throws
        // before any repost; the empty catch swallows it and the loop ends.
        try {
            // With countDown set to 60 by resetCountDown, the runs show 60s down to 1s. On the
            // next run the value is 0, so the button is re-enabled with the re-get text and
            // posting stops.
            if (this.fragment.countDown <= 0) {
                this.fragment.mTvCode.setEnabled(true);
                this.fragment.mTvCode.setText(this.fragment.getString(R.string.module_login_text_reget_code));
                this.fragment.mTvCode.setTextColor(this.fragment.getResources().getColor(R.color.c1));
            } else {
                this.fragment.mTvCode.setEnabled(false);
                this.fragment.handler.postDelayed(this, 1000);
                this.fragment.mTvCode.setText(this.fragment.countDown + "s");
                this.fragment.mTvCode.setTextColor(this.fragment.getResources().getColor(R.color.c6));
            }
            this.fragment.countDown--;
        } catch (Exception e) {
        }
    }
}
