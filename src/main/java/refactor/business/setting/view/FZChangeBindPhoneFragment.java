/*
 * Runs the screen that moves an account's bound phone number to a new one. The fragment creates
 * its presenter in onCreate, and onCreateView binds the views and attaches one shared TextWatcher
 * to the three inputs. Clicks either ask the presenter for an SMS or voice code, or validate the
 * form and ask it to change the binding. The presenter calls back through the view methods. For an
 * SMS code, showCodeCountdown posts messages to countdownHandler to run a 60-second countdown. The
 * handler and the watcher share isCountingDown, so edits made during the countdown do not
 * re-enable the code buttons.
 */
package refactor.business.setting.view;

import android.annotation.TargetApi;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.util.CountDownTimer2;
import com.prilavex.child.peiyin.util.CountdownHandler;

import refactor.business.setting.model.SettingModel;
import refactor.business.setting.contract.FZChangeBindPhoneContract;
import refactor.business.setting.presenter.FZChangeBindPhonePresenter;
import refactor.common.utils.ButtonStyles;
import refactor.common.base.FZBaseFragment;

/**
 * 更换绑定手机号页面
 */
public class FZChangeBindPhoneFragment extends FZBaseFragment<FZChangeBindPhoneContract.Presenter>
        implements ConfirmDialog.ConfirmDialogListener, FZChangeBindPhoneContract.ChangeBindPhoneView {

    @BindView(R.id.get_code)
    Button getCode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.phone_new)
    EditText phoneNew;
    @BindView(R.id.phone_old)
    EditText phoneOld;
    @BindView(R.id.phone_tip)
    TextView phoneTip;
    /**
     * Filled from the "phone" intent extra and used only in the tip text.
     */
    private String phoneNumber;
    private CountDownTimer2 countdownTimer;
    private ConfirmDialog voiceDialog;
    /**
     * Set to true by every tick message and cleared by message 1 once the countdown ends; while it
     * is true the watcher leaves the code buttons alone.
     */
    private boolean isCountingDown = false;//是否在倒计时中,不可重新获取验证码
    /**
     * Starts true and is not reassigned in this class, so the watcher and requestVoiceCode both
     * take their enabled path.
     */
    private boolean voiceEnabled = true;
    @BindView(R.id.vocie_verify_btn)
    Button vocieVerifyBtn;
    @BindView(R.id.voice_verify_code_ll)
    LinearLayout voiceVerifyCodeLl;
    /**
     * One instance serves all three fields, so an edit in any of them re-evaluates every button
     * state.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only checks that each field is non-empty; digit counts and equality are checked
            // later in submitChange.
            submit.setEnabled(code.getText().length() > 0 && phoneNew.getText().length() > 0 && phoneOld.getText().length() > 0);
            if (!isCountingDown && voiceEnabled) {
                if (!isCountingDown)
                    getCode.setEnabled(phoneNew.getText().length() > 0);
                // The voice button changes only while the new-number field has focus: it uses
                // colour c1 when that field has text and c5 when it is empty.
                if (phoneNew.hasFocus()) {
                    vocieVerifyBtn.setEnabled(phoneNew.getText().length() > 0);
                    if (phoneNew.getText().length() > 0)
                        ButtonStyles.setHighlightText(getResources().getString(R.string.text_voice_code), getResources().getString(R.string.text_voice_code), vocieVerifyBtn, getResources().getColor(R.color.c1));
                    else
                        ButtonStyles.setHighlightText(getResources().getString(R.string.text_voice_code), getResources().getString(R.string.text_voice_code), vocieVerifyBtn, getResources().getColor(R.color.c5));
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not kept here; later calls go through mPresenter, inherited from the
        // base class.
        new FZChangeBindPhonePresenter(this, new SettingModel());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_changebindphone, container, false);
        ButterKnife.bind(this, v);

        // If the extra is absent, String.format renders the null as "null" in the tip.
        phoneNumber = mActivity.getIntent().getStringExtra("phone");
        phoneTip.setText(String.format("已绑定手机号：%s", phoneNumber));
        submit.setSelected(false);
        // setFlags replaces the whole flag set, so anti-aliasing has to be switched back on in the
        // next step.
        vocieVerifyBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        vocieVerifyBtn.getPaint().setAntiAlias(true);//抗锯齿
        // Listeners are added after ButterKnife.bind, when the fields are non-null.
        code.addTextChangedListener(textWatcher);
        phoneNew.addTextChangedListener(textWatcher);
        phoneOld.addTextChangedListener(textWatcher);
        return v;
    }

    @OnClick({R.id.get_code, R.id.vocie_verify_btn, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.get_code:
                trackEvent("changephone_textcode",null);
                // An empty new number stops here with a toast, before any request is made.
                if (phoneNew.getText().toString().length() == 0) {
                    ToastUtils2.show(mActivity, R.string.intl_cellphone_noempty);
                    return;
                }
                if (phoneNew.getText().toString().length() != 11) {
                    ToastUtils2.show(mActivity, R.string.phone_number_error);
                }
                requestVoiceCode(0);
                break;

            case R.id.vocie_verify_btn:
                requestVoiceCode(1);
                break;

            case R.id.submit:
                submitChange();
                break;

        }
    }

    /**
     * Checks run in this order: old number empty, old number not 11 characters, new number empty,
     * new number not 11 characters, then both numbers equal. The first check that fails shows its
     * toast and returns.
     */
    private void submitChange() {
        String oldPhone = phoneOld.getText().toString();
        String newPhone = phoneNew.getText().toString();

        if (TextUtils.isEmpty(oldPhone)) {
            ToastUtils2.show(mActivity, "旧号码不能为空");
            return;
        }
        if (11 != oldPhone.length()) {
            ToastUtils2.show(mActivity, getString(R.string.phone_number_error));
            return;
        }
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils2.show(mActivity, "新号码不能为空");
            return;
        }
        if (11 != newPhone.length()) {
            ToastUtils2.show(mActivity, getString(R.string.phone_number_error));
            return;
        }
        // Exact string comparison, so "12345678901" against "12345678901" is rejected.
        if (oldPhone.equals(newPhone)) {
            ToastUtils2.show(mActivity, "新号码和旧号码不能一样喔！");
            return;
        }
        if (TextUtils.isEmpty(code.getText().toString())) {
            ToastUtils2.show(mActivity, "验证码不能为空");
        }
        mPresenter.changeBindPhone(oldPhone, newPhone, code.getText().toString());
    }


    /**
     * @param type 0:发送短信验证码   1：发送语音验证码
     */
    private void requestVoiceCode(int type) {
        // Type 1 opens a confirmation dialog whose listener is this fragment.
        if (type == 1) {
            if (voiceEnabled) {
                voiceDialog = new ConfirmDialog(mActivity, this, this.getString(R.string.msg_voice_code),
                        this.getString(R.string.app_ok), this.getString(R.string.app_cancel));
                voiceDialog.show();
            } else
                ToastUtils2.show(mActivity,"操作过于频繁，请稍后再试");
        }
        // The new number and the type are passed through; the two literal arguments are the same
        // for both types.
        mPresenter.getCode(phoneNew.getText().toString(), 0, 4, type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showCodeError(String msg) {

    }

    /**
     * Type 0 resets the counter to 60 and posts tick message 0 right away; any other type only
     * shows a notice dialog with no listener and no cancel button.
     */
    @Override
    public void showCodeCountdown(int voiceType) {
        if (voiceType == 0) {
            countdownSeconds = 60;
            countdownHandler.sendEmptyMessage(0);
        } else {
            //语音验证码
            ConfirmDialog voiceDialog = new ConfirmDialog(mActivity, null, "语音验证码已发送，请稍等...");
            voiceDialog.hideCancelButton();
            voiceDialog.show();
        }
    }

    /**
     * Seconds left on the SMS countdown; each tick lowers it by one until it reaches zero.
     */
    int countdownSeconds = 60;
    /**
     * Message 0 is a tick and message 1 ends the countdown. Starting at 60, ticks show 60 down to
     * 1, one per second, with both code buttons disabled. At 0 the voice button is re-enabled and
     * message 1 is posted a second later. That message restores the get-code label, resets the
     * counter to 60 and clears isCountingDown, so get-code stays disabled for about 61 seconds.
     */
    CountdownHandler countdownHandler = new CountdownHandler(new Handler.Callback() {
        // Activity.isDestroyed needs API 17, which this annotation declares.
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // Stops touching views once the host activity is both finishing and destroyed.
                if(mActivity.isFinishing() && mActivity.isDestroyed())return true;

                if (msg.what == 0) {
                    isCountingDown = true;
                    if (countdownSeconds > 0) {
                        vocieVerifyBtn.setEnabled(false);
                        ButtonStyles.setHighlightText(getResources().getString(R.string.text_voice_code), getResources().getString(R.string.text_voice_code), vocieVerifyBtn, getResources().getColor(R.color.c5));
                        getCode.setText(getString(R.string.text_code_retry, countdownSeconds));
                        getCode.setEnabled(false);
                        countdownSeconds--;
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        if (countdownSeconds == 0) {
                            vocieVerifyBtn.setEnabled(true);
                            ButtonStyles.setHighlightText(getResources().getString(R.string.text_voice_code), getResources().getString(R.string.text_voice_code), vocieVerifyBtn, getResources().getColor(R.color.c1));
                        }
                        countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    }

                } else if (msg.what == 1) {
                    getCode.setEnabled(true);
                    getCode.setText(R.string.text_get_code);
                    countdownSeconds = 60;
                    isCountingDown = false;
                }
            } catch (Exception e) {
            }
            // Returning true marks each message as handled.
            return true;
        }
    });

    @Override
    public void onBindPhoneChanged() {
        // Only shows a toast; the screen stays open.
        ToastUtils2.show(mActivity,"更换绑定手机成功");
    }

    @Override
    public void showBindError(String msg) {

    }

    /**
     * A second countdown built on CountDownTimer2 and started with 60. While the tick value is
     * positive, the get-code label shows it in brackets; at zero both buttons are re-enabled and
     * their labels restored.
     */
    @Override
    public void setupCountdown() {
        countdownTimer = new CountDownTimer2();
        countdownTimer.start(60, new CountDownTimer2.CountDownListener() {

            @Override
            public void onTick(int millisUntilFinished) {
                if (millisUntilFinished > 0) {
                    getCode.setText("(" + millisUntilFinished + ")" + getString(R.string.voice_verify_code));
                } else {
                    getCode.setEnabled(true);
                    vocieVerifyBtn.setEnabled(true);
                    getCode.setText(getString(R.string.intl_get_code));
                    vocieVerifyBtn.setText(getString(R.string.voice_verify_code));
                }
            }
        });
    }

    @Override
    public void onBindPending() {

    }
}
