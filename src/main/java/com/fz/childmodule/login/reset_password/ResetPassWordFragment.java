/*
 * Collects the phone, code and two password entries for a password reset and passes them to the
 * presenter. A shared TextWatcher enables the reset and code buttons as the fields change, onClick
 * validates and dispatches by view id, and the presenter answers through startCountdown and
 * onResetSuccess. ButterKnife binds the views in initView and unbinds them in onDestroyView. The
 * countdown field and the handler are shared with ResetPassWordFragment$2, which drives the
 * code-button timer.
 */
package com.fz.childmodule.login.reset_password;

import android.graphics.Paint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.R;
import com.fz.childmodule.login.R2;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.view.ClearEditText;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class ResetPassWordFragment extends MvpFragment<ResetPassWordContract.Presenter> implements ResetPassWordContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.phone_num)
    public ClearEditText mEtPhoneNum;
    @BindView(R2.id.et_code)
    public ClearEditText mEtCode;
    @BindView(R2.id.et_new_password)
    public ClearEditText mEtNewPassword;
    @BindView(R2.id.et_new_password_confirm)
    public ClearEditText mEtNewPasswordConfirm;
    @BindView(R2.id.btn_reset)
    public Button mBtnLogin;
    @BindView(R2.id.getVoiceCode)
    public TextView mTvGetVoiceCode;
    @BindView(R2.id.tvCode)
    public TextView mTvCode;

    public Unbinder unbinder;
    /**
     * Seconds left on the code-button timer. countdown() sets it to 60, and
     * ResetPassWordFragment$2 decrements it on each tick.
     */
    public int countdown;
    /**
     * Created along with the fragment, so it posts to the looper of the thread that built the
     * fragment, where the timer ticks touch views.
     */
    public Handler handler = new Handler();

    @Override
    public int getContentId() {
        return R.layout.module_login_fragment_find_password;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8009, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Binding must come before the listener calls below, because the annotated fields stay
        // null until then.
        unbinder = ButterKnife.bind(this, mRootView);
        hideToolbar();

        mEtPhoneNum.addTextChangedListener(textWatcher);
        mEtCode.addTextChangedListener(textWatcher);
        mEtNewPassword.addTextChangedListener(textWatcher);
        mEtNewPasswordConfirm.addTextChangedListener(textWatcher);
        mTvGetVoiceCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // A number from ResetPassWordActivity.creatIntent prefills the field. setText also fires
        // the watcher added above, so a number shorter than 11 characters ends with the code
        // button disabled again.
        String phone = mActivity.getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            mEtPhoneNum.setText(phone);
            mTvCode.setEnabled(true);
        }
    }

    /**
     * One watcher serves all four fields and re-reads every field on each change, so editing any
     * one of them updates both buttons.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 8018, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            // The reset button needs a phone of at least 11 characters and non-empty code and
            // password fields. For example, a 10-character phone keeps it disabled whatever else
            // is typed, and matching passwords are only checked on click by checkPsw.
            if (mEtPhoneNum.getText().toString().length() >= 11 &&
                    mEtCode.getText().toString().length() > 0 &&
                    mEtNewPassword.getText().toString().length() > 0 &&
                    mEtNewPasswordConfirm.getText().toString().length() > 0) {
                if (mEtNewPasswordConfirm.getText().toString().equals(mEtNewPassword.getText().toString())) {
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setEnabled(true);
                }
            } else {
                mBtnLogin.setEnabled(false);
            }
            // The code button follows the phone length alone, coloured c3 when usable and c4
            // otherwise.
            if (mEtPhoneNum.getText().toString().length() >= 11) {
                mTvCode.setEnabled(true);
                mTvCode.setTextColor(getResources().getColor(R.color.c3));
            } else {
                mTvCode.setEnabled(false);
                mTvCode.setTextColor(getResources().getColor(R.color.c4));
            }

        }
    };

    /**
     * Returns false with a toast when the password is blank or when FZUtils.isLetter accepts it,
     * and returns true otherwise.
     */
    public final boolean checkPassword(String password) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{password}, this, changeQuickRedirect, false, 8014, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (isBlank(password) || isBlank(password)) {
            Toast.makeText(mActivity, getResources().getString(R.string.module_login_login_input_error), Toast.LENGTH_SHORT).show();
            return false;
        } else if (FZUtils.isLetter(password)) {
            Toast.makeText(mActivity, getResources().getString(R.string.module_login_toast_password_limit), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Null or whitespace-only text counts as blank: "  " trims to length 0 and returns true, while
     * " a " returns false.
     */
    public static boolean isBlank(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 8016, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (text == null) {
            return true;
        }

        if (text.trim().length() == 0) {
            return true;
        }

        return false;
    }

    @OnClick({R2.id.btn_reset, R2.id.tvCode, R2.id.getVoiceCode})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8012, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The checks run on the confirm field, then the new password, then equality, and && stops
        // at the first failure, so only that check's toast appears. The phone and code are trimmed
        // before sending, and the password is sent as typed.
        if (view.getId() == R.id.btn_reset) {
            String psw = mEtNewPasswordConfirm.getText().toString();
            String psw1 = mEtNewPassword.getText().toString();
            if (checkPassword(psw) && checkPassword(psw1) && checkPsw(psw, psw1)) {
                mPresenter.resetPassword(mEtPhoneNum.getText().toString().trim(), mEtCode.getText().toString().trim(), mEtNewPasswordConfirm.getText().toString());
            }
        } else if (view.getId() == R.id.tvCode) {
            // tvCode sends type 0 and getVoiceCode sends type 1, each with "3" as the last
            // argument.
            mPresenter.changePassword(mEtPhoneNum.getText().toString(), 0, "3");
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("click_location", "短信验证码");
                LoginProviderManager.getInstance().mTrackProvider.track("login_reset_password_click", map);
            } catch (Exception e) {

            }
        } else if (view.getId() == R.id.getVoiceCode) {
            mPresenter.changePassword(mEtPhoneNum.getText().toString().trim(), 1, "3");
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("click_location", "语音验证码");
                LoginProviderManager.getInstance().mTrackProvider.track("login_reset_password_click", map);
            } catch (Exception e) {

            }
        }
        // The click is reported on both the patched and the normal path.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void startCountdown(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 8011, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-empty message from the presenter is shown first, and the timer starts in either
        // case.
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
        }
        countdown();
    }

    @Override
    public void onResetSuccess(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 8010, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The argument is not displayed; a fixed success toast appears and the host activity
        // closes.
        Toast.makeText(mActivity, "密码重置成功", Toast.LENGTH_SHORT).show();
        mActivity.finish();
    }

    private boolean checkPsw(String psw1, String psw2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{psw1, psw2}, this, changeQuickRedirect, false, 8013, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // psw1 is the confirm field and psw2 the new password, in the order onClick passes them.
        if (psw1.equals(psw2)) {
            return true;
        } else {
            Toast.makeText(mActivity, getResources().getString(R.string.module_login_login_input_error2), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // unbind nulls every bound field, which makes any pending timer tick fail inside its try
        // block and stop.
        super.onDestroyView();
        unbinder.unbind();
    }

    private void countdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call restarts at 60 and posts the first tick at once, so "60s" shows straight away.
        countdown = 60;
        handler.post(new ResetPassWordFragment$2(this));
    }
}
