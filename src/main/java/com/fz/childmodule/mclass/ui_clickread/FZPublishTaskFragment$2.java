/*
 * Keeps the task description to at most 100 characters and shows the remaining count in the
 * fragment's counter view after each edit; the fragment registers it on its description field.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.text.Editable;
import android.text.TextWatcher;

import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPublishTaskFragment$2 implements TextWatcher
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPublishTaskFragment fragment;

    public FZPublishTaskFragment$2(FZPublishTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Object[] args = new Object[1];
        args[0] = editable;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[1];
        paramTypes[0] = Editable.class;
        if (PatchProxy.proxy(args, this, redirect, false, 13635, paramTypes, Void.TYPE).isSupported) {
            return;
        }
        int length;
        // A null Editable counts as empty, giving "100/100".
        if (editable == null) {
            length = 0;
        } else {
            length = editable.toString().length();
        }
        int shownLength = length;
        // Longer text is cut to its first 100 characters. For 120 characters the field is reset
        // and a toast is shown, and the counter reads "0/100".
        if (length > 100) {
            fragment.descEdit.setText(editable.toString().substring(0, 100));
            FZToast.showShortToast(this.fragment.mActivity, "详情文字不能超过100字!");
            shownLength = 100;
        }
        // The expression is evaluated left to right, so the number is 100 minus the length: 30
        // characters give "70/100".
        this.fragment.descNumView.setText(String.valueOf(100 - shownLength + "/100"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
