/*
 * Watches the fragment's content EditText. After every edit it copies the full text into the
 * presenter and refreshes the character counter in surplusCountView. The fragment registers this
 * watcher before it restores saved text, so the restore also passes through here.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.fz.childmodule.mclass.ui_institution.contract.FZEditOpenTaskContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AbsEditOpenTaskFragment$3 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AbsEditOpenTaskFragment fragment;

    public AbsEditOpenTaskFragment$3(AbsEditOpenTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 13948, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            ((FZEditOpenTaskContract.Presenter) AbsEditOpenTaskFragment.getPresenterForText(this.fragment)).setText(this.fragment.editContent.getText().toString());
            // The counter shows the current text length over 500. For example, typing "hello"
            // shows "5/500", and an empty field takes this literal branch and shows "0/500".
            if (TextUtils.isEmpty(this.fragment.editContent.getText().toString())) {
                this.fragment.surplusCountView.setText("0/500");
            } else {
                this.fragment.surplusCountView.setText(String.format("%s/500", new Object[]{Integer.valueOf(this.fragment.editContent.getText().toString().length())}));
            }
        }
    }
}
