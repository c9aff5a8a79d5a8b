/*
 * Activity-result callback built from the contest list's item callback. Its constructor stores
 * nothing and onActivityResult takes no action, so any result it receives is dropped.
 */
package com.fz.childmodule.match.ui;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.milo.rxactivitylib.ActivityOnResult;

public class FZContestCreateListFragment$3$1 implements ActivityOnResult.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZContestCreateListFragment$3$1(FZContestCreateListFragment$3 callback) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
