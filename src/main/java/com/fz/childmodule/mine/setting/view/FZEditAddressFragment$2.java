/*
 * Watches the name field. It shows the name clear icon only while the field has text, and after
 * every edit it checks again whether the next button can be used.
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

public class FZEditAddressFragment$2 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZEditAddressFragment fragment;

    public FZEditAddressFragment$2(FZEditAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int iRange0, int iRange1, int iRange2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int iRange0, int iRange1, int iRange2) {
        // When PatchProxy reports the call as supported, the patched handling replaces this body
        // and nothing below runs.
        if (PatchProxy.proxy(new Object[]{charSequence, new Integer(iRange0), new Integer(iRange1), new Integer(iRange2)}, this, changeQuickRedirect, false, 20289, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An empty field hides the clear icon with GONE, so the icon takes no layout space; the
        // first typed character makes it visible again.
        if (TextUtils.isEmpty(charSequence.toString())) {
            this.fragment.clearNameButton.setVisibility(View.GONE);
        } else {
            this.fragment.clearNameButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 20290, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // All four inputs are checked, not only this one, because any single blank field makes the
        // form incomplete. The area label is trimmed, so a label of only spaces counts as empty
        // and turns the button grey and unclickable.
        if (CommonHelper.isEditTextEmpty(this.fragment.nameEdit) || CommonHelper.isEditTextEmpty(this.fragment.phoneEdit) || CommonHelper.isEditTextEmpty(this.fragment.addressEdit) || TextUtils.isEmpty(this.fragment.areaText.getText().toString().trim())) {
            this.fragment.nextButton.setClickable(false);
            this.fragment.nextButton.setBackgroundResource(R.drawable.module_mine_cccccc_bg);
        } else {
            this.fragment.nextButton.setClickable(true);
            this.fragment.nextButton.setBackgroundResource(R.drawable.module_mine_4dd250_bg);
        }
    }
}
