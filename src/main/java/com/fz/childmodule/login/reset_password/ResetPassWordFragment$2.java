/*
 * Runs one tick of the code-button countdown on the fragment's handler and reposts itself each
 * second while the fragment's countdown field is positive, sharing that counter and both code
 * buttons with the fragment.
 */
package com.fz.childmodule.login.reset_password;

import com.fz.childmodule.login.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 倒计时实现
 */
public class ResetPassWordFragment$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ResetPassWordFragment fragment;

    public ResetPassWordFragment$2(ResetPassWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once the fragment's views are unbound, mTvCode is null, so the first statement throws
        // before any repost, and the empty catch swallows it and ends the chain.
        try {
            // Starting from 60, the button shows "60s" down to "1s". A run about sixty seconds
            // later finds 0, restores the retry text and stops reposting.
            if (this.fragment.countdown <= 0) {
                this.fragment.mTvCode.setEnabled(true);
                this.fragment.mTvCode.setText(this.fragment.getString(R.string.module_login_text_reget_code));
                this.fragment.mTvGetVoiceCode.setEnabled(true);
                this.fragment.mTvCode.setTextColor(this.fragment.getResources().getColor(R.color.c1));
            } else {
                this.fragment.mTvCode.setEnabled(false);
                this.fragment.mTvGetVoiceCode.setEnabled(false);
                this.fragment.handler.postDelayed(this, 1000);
                this.fragment.mTvCode.setText(this.fragment.countdown + "s");
                this.fragment.mTvCode.setTextColor(this.fragment.getResources().getColor(R.color.c6));
            }
            this.fragment.countdown--;
        } catch (Exception e) {

        }
    }
}
