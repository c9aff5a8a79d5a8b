/*
 * Keeps the binding form's buttons in step with its fields after every edit to the phone, code or
 * password. It reads the fragment's package-private views and countdown directly, so it must stay
 * in the same package and run only after the views are bound.
 */
package refactor.business.login.view;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.prilavex.child.peiyin.R;

import refactor.common.utils.ButtonStyles;

class FZBindPhoneTextWatcher implements TextWatcher {
    final FZBindPhoneFragment fragment;

    FZBindPhoneTextWatcher(FZBindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Bind is enabled only when all three fields are non-empty.
        fragment.mBtnBind.setEnabled(fragment.mEtCode.getText().length() > 0 &&
                fragment.mEtPassword.getText().length() > 0 &&
                fragment.mEtPhone.getText().length() > 0);

        // Typing changes get-code only while countdown is exactly 0; otherwise the countdown ticks
        // control that view.
        if (fragment.countdown == 0) {
            fragment.mTvGetCode.setEnabled(fragment.mEtPhone.getText().length() > 0);
        }

        // The voice-code link is updated only while the phone field has focus, so edits in the
        // other fields leave it unchanged. A non-empty number enables it and colours the voice
        // part with c1, and an empty one uses c5.
        if (fragment.mEtPhone.hasFocus()) {
            fragment.mTvNoCode.setEnabled(fragment.mEtPhone.getText().length() > 0);
            if (fragment.mEtPhone.getText().length() > 0) {
                ButtonStyles.applyTextStyle(
                        fragment.getResources().getString(R.string.text_no_receive_code),
                        fragment.getResources().getString(R.string.text_voice_code),
                        fragment.mTvNoCode, ContextCompat.getColor(fragment.mActivity, R.color.c1));
            } else {
                ButtonStyles.applyTextStyle(
                        fragment.getResources().getString(R.string.text_no_receive_code),
                        fragment.getResources().getString(R.string.text_voice_code),
                        fragment.mTvNoCode, ContextCompat.getColor(fragment.mActivity, R.color.c5));
            }
        }
    }
}
