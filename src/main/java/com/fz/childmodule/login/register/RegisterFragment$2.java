/*
 * Self-rescheduling one-second tick that drives the get-code countdown on RegisterFragment.
 * startCountdownInternal posts it on the fragment's handler, and it reads and decrements the
 * fragment's countdown field directly.
 */
package com.fz.childmodule.login.register;

import com.fz.childmodule.login.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RegisterFragment$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RegisterFragment fragment;

    public RegisterFragment$2(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7988, new Class[0], Void.TYPE).isSupported) {
            // Any exception is swallowed; if it is raised before the repost, no further tick is
            // scheduled and the countdown stops.
            try {
                // At zero or below both buttons are re-enabled and the normal label is restored;
                // nothing is reposted, which ends the loop.
                if (this.fragment.countdown <= 0) {
                    this.fragment.mTvGetCode.setEnabled(true);
                    this.fragment.mTvNoCode.setEnabled(true);
                    this.fragment.mTvGetCode.setText(this.fragment.getString(R.string.module_login_text_get_code));
                } else {
                    this.fragment.mTvGetCode.setEnabled(false);
                    this.fragment.mTvGetCode.setText(this.fragment.getString(R.string.module_login_second_get_code,
                            Integer.valueOf(this.fragment.countdown)));
                    this.fragment.mTvNoCode.setEnabled(false);
                    // Reposts this same Runnable one second later; starting from 60, the label
                    // shows 60 down to 1 and the buttons unlock on the 61st tick.
                    this.fragment.handler.postDelayed(this, 1000);
                }
                // Runs after either branch, so countdown finishes at -1.
                this.fragment.countdown--;
            } catch (Exception e) {

            }
        }
    }
}
