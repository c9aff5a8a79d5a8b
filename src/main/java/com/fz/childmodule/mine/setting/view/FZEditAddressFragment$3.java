/*
 * Watches the phone field. It toggles the phone clear icon as the field empties or fills, and
 * after each edit it decides again whether the next button is usable.
 */
package com.fz.childmodule.mine.setting.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEditAddressFragment$3 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZEditAddressFragment fragment;

    public FZEditAddressFragment$3(FZEditAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int iRange0, int iRange1, int iRange2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int iRange0, int iRange1, int iRange2) {
        // A supported PatchProxy result means the patched code has handled this event, so the icon
        // logic is skipped.
        if (PatchProxy.proxy(new Object[]{charSequence, new Integer(iRange0), new Integer(iRange1), new Integer(iRange2)}, this, changeQuickRedirect, false, 20291, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The check runs on the whole current text, not on the changed range. Deleting the last
        // digit therefore hides the icon, and pasting any text shows it.
        if (TextUtils.isEmpty(charSequence.toString())) {
            this.fragment.clearPhoneButton.setVisibility(View.GONE);
        } else {
            this.fragment.clearPhoneButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 20292, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same rule as the name watcher: a blank name, phone or detail, or an area label that
        // trims to nothing, greys the button and blocks clicks. The 11-digit rule is not applied
        // here; it is only enforced when the button is pressed.
        if (CommonHelper.isEditTextEmpty(this.fragment.nameEdit) || CommonHelper.isEditTextEmpty(this.fragment.phoneEdit) || CommonHelper.isEditTextEmpty(this.fragment.addressEdit) || TextUtils.isEmpty(this.fragment.areaText.getText().toString().trim())) {
            this.fragment.nextButton.setClickable(false);
            this.fragment.nextButton.setBackgroundResource(R.drawable.module_mine_cccccc_bg);
        } else {
            this.fragment.nextButton.setClickable(true);
            this.fragment.nextButton.setBackgroundResource(R.drawable.module_mine_4dd250_bg);
        }
    }
}
