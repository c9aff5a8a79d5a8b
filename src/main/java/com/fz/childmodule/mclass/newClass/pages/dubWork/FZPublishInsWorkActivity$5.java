/*
 * Caps the activity's description field at 100 characters and keeps the counter beside it showing
 * how many characters are left.
 */
package com.fz.childmodule.mclass.newClass.pages.dubWork;

import android.text.Editable;
import android.text.TextWatcher;

import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPublishInsWorkActivity$5 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZPublishInsWorkActivity activity;

    public FZPublishInsWorkActivity$5(FZPublishInsWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 9889, new Class[]{Editable.class}, Void.TYPE).isSupported) return;
        // A null editable counts as zero characters, which gives "100/100".
        int num = editable != null ? editable.toString().length() : 0;
        if (num > 100) {
            // Setting the text runs this watcher again with exactly 100 characters. That nested
            // run passes the check, so it does not truncate or show the toast a second time.
            activity.editDesc.setText(editable.toString().substring(0, 100));
            FZToast.showShortToast(activity.mActivity, "详情文字不能超过100字!");
            num = 100;
        }
        // The counter shows characters left, not characters used. Typing 30 gives 100 - 30 = 70,
        // so "70/100". After truncation num is forced to 100, which gives "0/100".
        activity.textDescNum.setText(String.valueOf((100 - num + "/100")));
    }
}
