/*
 * Watches the area label's text, so a change to the label runs the same completeness check that
 * the typed fields run.
 */
package com.fz.childmodule.mine.setting.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEditAddressFragment$5 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZEditAddressFragment fragment;

    public FZEditAddressFragment$5(FZEditAddressFragment fragment) {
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
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 20294, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the label text is checked here, not selectedAreas. If the label keeps its prefilled
        // names, the button stays green even before any new area is picked, provided the three
        // typed fields are filled.
        if (CommonHelper.isEditTextEmpty(this.fragment.nameEdit) || CommonHelper.isEditTextEmpty(this.fragment.phoneEdit) || CommonHelper.isEditTextEmpty(this.fragment.addressEdit) || TextUtils.isEmpty(this.fragment.areaText.getText().toString().trim())) {
            this.fragment.nextButton.setClickable(false);
            this.fragment.nextButton.setBackgroundResource(R.drawable.module_mine_cccccc_bg);
        } else {
            this.fragment.nextButton.setClickable(true);
            this.fragment.nextButton.setBackgroundResource(R.drawable.module_mine_4dd250_bg);
        }
    }
}
