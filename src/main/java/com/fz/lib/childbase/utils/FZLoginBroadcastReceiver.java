/*
 * Forwards the app's login-success and logout-success broadcasts to the fragment or activity that
 * created the receiver. Each constructor sets only one of the two targets, so the null checks in
 * onReceive call just that one. Any other action is ignored.
 */
package com.fz.lib.childbase.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;

public class FZLoginBroadcastReceiver extends BroadcastReceiver {
    public FZBaseFragment fragment;
    public FZBaseActivity activity;

    public FZLoginBroadcastReceiver(FZBaseFragment fragment) {
        this.fragment = fragment;
    }

    public FZLoginBroadcastReceiver(FZBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constants come first in each equals call, so a null action simply matches neither
        // branch.
        String action = intent.getAction();
        if (IBroadCastConstants.ACTION_LOGIN_SUCCESS.equals(action)) {
            if (fragment != null) {
                fragment.onLoginSuccess();
            }
            if (activity != null) {
                activity.onLoginSuccess();
            }
        } else if (IBroadCastConstants.ACTION_LOGOUT_SUCCESS.equals(action)) {
            if (fragment != null) {
                fragment.onLogOutSuccess();
            }
            if (activity != null) {
                activity.onLogOutSuccess();
            }
        }
    }
}
