/*
 * Watches the detail-address field and, after each edit, decides again whether the next button can
 * be used. This field has no clear icon, so onTextChanged does nothing.
 */
package com.fz.childmodule.mine.setting.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEditAddressFragment$4 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZEditAddressFragment fragment;

    public FZEditAddressFragment$4(FZEditAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int iRange0, int iRange1, int iRange2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int iRange0, int iRange1, int iRange2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 20293, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A blank name, phone or detail, or an area label that trims to nothing, turns the button
        // grey and unclickable; otherwise it turns green and clickable. For example, deleting all
        // the detail text disables the button at once.
        if (CommonHelper.isEditTextEmpty(this.fragment.nameEdit) || CommonHelper.isEditTextEmpty(this.fragment.phoneEdit) || CommonHelper.isEditTextEmpty(this.fragment.addressEdit) || TextUtils.isEmpty(this.fragment.areaText.getText().toString().trim())) {
            this.fragment.nextButton.setClickable(false);
            this.fragment.nextButton.setBackgroundResource(R.drawable.module_mine_cccccc_bg);
        } else {
            this.fragment.nextButton.setClickable(true);
            this.fragment.nextButton.setBackgroundResource(R.drawable.module_mine_4dd250_bg);
        }
    }
}
