/*
 * Shows the phone-binding form: phone, code and password fields with get-code, voice-code and bind
 * actions. Clicks check input locally and pass it to the presenter, which answers through the
 * three View2 callbacks. A sent code starts a 60-second countdown held in countdown, and the
 * shared text watcher also reads that field to decide whether get-code may be re-enabled. A
 * successful bind broadcasts user-data changes and moves to the main screen.
 */
package refactor.business.login.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.navigation.AppNavigator;
import com.prilavex.child.peiyin.util.ViewUtils;

import refactor.business.FZIntentCreator;
import refactor.business.login.contract.FZBindPhoneContract;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.ChoiceDialog;
import refactor.common.baseUi.widget.FZClearEditText;
import router.core.IntentRouter;

public class FZBindPhoneFragment extends FZBaseFragment<FZBindPhoneContract.Presenter>
        implements FZBindPhoneContract.View2 {

    /**
     * Created with the fragment, so the countdown ticks run on the thread that built it.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left on the resend countdown, which is 0 before any code has been requested.
     */
    int countdown;
    @BindView(R.id.et_phone)
    FZClearEditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_no_code)
    TextView mTvNoCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_bind)
    Button mBtnBind;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_bind_phone, container, false);
        ButterKnife.bind(this, view);

        // One watcher serves all three fields, so any edit recomputes the enabled state of every
        // button. It is added after ButterKnife.bind because it reads the bound views.
        FZBindPhoneTextWatcher textWatcher = new FZBindPhoneTextWatcher(this);
        mEtCode.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);
        mEtPassword.addTextChangedListener(textWatcher);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_no_code, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The trimmed number must be exactly 11 characters. For example, a 10-digit entry
                // shows an error toast and sends no request.
                if (mEtPhone.getText().toString().trim().length() != 11) {
                    ToastUtils2.show(mActivity, R.string.phone_number_error);
                    return;
                }
                mPresenter.getCode(mEtPhone.getText().toString(), false);
                break;
            case R.id.tv_no_code:
                if (mEtPhone.getText().toString().trim().length() != 11) {
                    ToastUtils2.show(mActivity, R.string.phone_number_error);
                    return;
                }
                // The voice code is requested only if the user confirms, and cancel does nothing.
                ConfirmDialog dialog = new ConfirmDialog(mActivity,
                        new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.getCode(mEtPhone.getText().toString(), true);
                    }

                    @Override
                    public void onCancel() {
                    }
                }, getString(R.string.msg_voice_code),
                        getString(R.string.sure), getString(cn.galvetor.fltv.R.string.cancel));
                dialog.showDialog();
                break;
            case R.id.btn_bind:
                String password = mEtPassword.getText().toString();
                if (checkPassword(password)) {
                    // The user name is sent empty. The password is sent as typed, keeping any
                    // spaces that checkPassword removed only for its own check.
                    mPresenter.bind(mEtPhone.getText().toString(),
                            mEtPassword.getText().toString(), "",
                            mEtCode.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCodeSent() {
        ToastUtils2.show(mActivity, R.string.intl_code_send);
        startCountdown();
    }

    @Override
    public void showPhoneBound() {
        // Offered when the server reports the number already bound. One choice clears and focuses
        // the phone field, and the other goes to login.
        final ChoiceDialog dialog = new ChoiceDialog(mActivity, getString(R.string.phone_bound),
                getString(R.string.use_other_phone),
                getString(R.string.input_other_phone), getString(R.string.go_login),
                new ChoiceDialog.ChoiceDialogListener() {
                    @Override
                    public void onUseOtherPhone() {
                        mEtPhone.requestFocus();
                        mEtPhone.setText("");
                    }

                    @Override
                    public void onGoLogin() {
                        // Opens login prefilled with the entered number and closes this screen.
                        startActivity(IntentRouter.create(FZIntentCreator.class).
                                loginActivity(mActivity, mEtPhone.getText().toString()));
                        finish();
                    }
                });
        dialog.setLeftColor(ContextCompat.getColor(mActivity, R.color.c3));
        dialog.setRightColor(ContextCompat.getColor(mActivity, R.color.c1));
        dialog.show();
    }

    @Override
    public void showBindSuccess(User user) {
        ToastUtils2.show(mActivity, R.string.intl_binding_succeed);
        BroadcastUtils.sendBroadcast(mActivity, "com.prilavex.child.peiyin.intent.action.USER_DATA");
        BroadcastUtils.sendBroadcast(mActivity, "com.prilavex.child.peiyin.intent.action.USER_ACCOUNT_CHANGE");
        BroadcastUtils.sendBroadcast(mActivity, "com.prilavex.child.peiyin.intent.action.TIE_UP_SUCCESS");
        // Goes to the main screen whether or not jumpToMain was set.
        AppNavigator.getInstance().toMainActivity(mActivity);
        finish();
    }

    /**
     * Ticks once per second starting from 60. Each tick above 0 disables both code buttons, shows
     * the seconds left and reposts itself. The tick at 0 re-enables them and restores the get-code
     * text, so 60, 59 … 1 are shown over about a minute before the buttons return.
     */
    private void startCountdown() {
        countdown = 60;
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (countdown <= 0) {
                        mTvGetCode.setEnabled(true);
                        mTvNoCode.setEnabled(true);
                        mTvGetCode.setText(getString(R.string.text_get_code));
                    } else {
                        mTvGetCode.setEnabled(false);
                        mTvGetCode.setText(getString(R.string.second_get_code, countdown));
                        mTvNoCode.setEnabled(false);
                        handler.postDelayed(this, 1000);
                    }
                    countdown--;
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Spaces are removed before measuring, so "ab c12 3" counts as 6 characters and passes the 6
     * to 18 range. The remaining rules are left to ViewUtils.isValidPassword.
     */
    private boolean checkPassword(String password) {
        password = password.replace(" ", "");
        int length = password.length();
        if (length < 6 || length > 18) {
            ToastUtils2.show(mActivity, R.string.password_length_error);
            return false;
        }
        return ViewUtils.isValidPassword(mActivity, password);
    }
}
