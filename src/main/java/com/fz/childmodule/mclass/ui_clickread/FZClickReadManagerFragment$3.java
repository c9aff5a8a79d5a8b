/*
 * Result callback for the grade chooser that showGradeChooser starts. It logs the result code
 * under the fragment's tag. Only when the chooser returns RESULT_OK does it ask the presenter to
 * subscribe again, which reloads the list; any other result leaves the list as it is.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.app.Activity;
import android.content.Intent;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ui_clickread.contract.FZClickReadManagerContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.milo.rxactivitylib.ActivityOnResult;

public class FZClickReadManagerFragment$3 implements ActivityOnResult.Callback {
public final FZClickReadManagerFragment fragment;
public static ChangeQuickRedirect changeQuickRedirect;

public FZClickReadManagerFragment$3(FZClickReadManagerFragment fragment) {
    super();
    this.fragment = fragment;
}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13472, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
        return;
    }
    CommonHelper.logInfoInt("onActivityResult, resultCode == ", resultCode, FZClickReadManagerFragment.getTag(this.fragment));
    // Leaving the chooser without a result gives Android's default RESULT_CANCELED, which skips
    // the reload.
    if (resultCode == Activity.RESULT_OK) {
        ((FZClickReadManagerContract.Presenter) this.fragment.mPresenter).subscribe();
    }
}
}
