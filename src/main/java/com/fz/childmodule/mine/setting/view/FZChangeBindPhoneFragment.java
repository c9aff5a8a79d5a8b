/*
 * Lets the user replace the bound phone number by entering a new number and a verification code.
 * One text watcher enables the submit and code buttons as the fields change. Taps go through
 * onClick to requestVerifyCode or submit, which call the presenter, and the presenter answers
 * through view callbacks such as onCodeSent, onVerifySuccess and onBindSuccess. onCodeSent starts
 * a per-second countdown on a WeakHandler, and the flags countingDown and voiceCodeAllowed and the
 * counter countdownSeconds are shared by the watcher, the handler and the voice path. ARouter
 * injection in onCreate must run before any code request, because that request reads
 * mLoginProvider.
 */
package com.fz.childmodule.mine.setting.view;

import android.annotation.TargetApi;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.setting.CountDownUtils;
import com.fz.childmodule.mine.setting.contract.FZChangeBindPhoneContract;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.ui.view.ClearEditText;
import com.fz.lib.ui.widget.SimpleDialog;

/**
 * Description：手机号更换
 */

public class FZChangeBindPhoneFragment extends FZBaseFragment<FZChangeBindPhoneContract.Presenter> implements FZChangeBindPhoneContract.View {

    @BindView(R2.id.phone_old)
    public EditText phoneOld;// 旧手机号
    @BindView(R2.id.phone_new)
    public ClearEditText phoneNew;// 新手机号
    @BindView(R2.id.code)
    public ClearEditText code;// 验证码
    @BindView(R2.id.get_code)
    public TextView getCode;// 获取验证码按钮
    @BindView(R2.id.vocie_verify_btn)
    public TextView vocieVerifyBtn;// 语音验证码
    @BindView(R2.id.submit)
    public Button submit;// 提交按钮
    /**
     * Set true on the first handler tick and cleared by message 1; while true the watcher leaves
     * getCode and the voice button alone.
     */
    public boolean countingDown = false;// 是否正在倒数
    /**
     * Starts true and is only read here; while false the watcher stops toggling the code buttons
     * and a voice request shows a toast instead of the dialog.
     */
    public boolean voiceCodeAllowed = true;
    /**
     * Replaced with a new instance each time the voice dialog is confirmed.
     */
    public CountDownUtils countDownUtils;
    public SimpleDialog voiceCodeDialog;

    /**
     * Null until ARouter.inject runs in onCreate.
     */
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;

    /**
     * 输入事件监听
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Shared by the code and new-phone fields, so an edit in either re-checks every button.
        // Example: new phone "138" and an empty code leave submit disabled but enable getCode. The
        // voice button changes only while the new-phone field has focus.
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(code.getText().length() > 0 // 验证码长度大于0
                    && phoneNew.getText().length() > 0
            );
            if (!countingDown && voiceCodeAllowed) {
                if (!countingDown) {
                    getCode.setEnabled(phoneNew.getText().length() > 0);
                }
                if (phoneNew.hasFocus()) {
                    vocieVerifyBtn.setEnabled(phoneNew.getText().length() > 0);
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mLoginProvider; requestVerifyCode dereferences it, so this must precede any tap.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.module_mine_fragment_changebindphone, container, false);
        // Assigns the @BindView fields and wires the click handler; the watcher and onClick read
        // those fields, so listeners are attached only after this call.
        ButterKnife.bind(this, root);

        mActivity.getIntent().getStringExtra("phone");
        // Starts unselected; onVerifySuccess later marks it selected.
        submit.setSelected(false);

        vocieVerifyBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags on the line above replaces every paint flag with underline alone, so
        // anti-aliasing has to be turned back on here.
        vocieVerifyBtn.getPaint().setAntiAlias(true);

        code.addTextChangedListener(inputWatcher);
        phoneNew.addTextChangedListener(inputWatcher);


        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R2.id.get_code, R2.id.vocie_verify_btn, R2.id.submit})
    public void onClick(View view) {
        int id = view.getId();
        // Only the SMS path checks the number first: empty shows one toast, and any length other
        // than 11 shows the error toast, so "1380013800" (10 characters) is rejected. The voice
        // path sends without these checks.
        if (id == R.id.get_code) {
            if (phoneNew.getText().toString().length() == 0) {
                FZToast.showResToast(mActivity, R.string.module_mine_intl_cellphone_noempty);
                return;
            } else if (phoneNew.getText().toString().length() != 11) {
                FZToast.showResToast(mActivity, R.string.module_mine_phone_number_error);
                return;
            }
            requestVerifyCode(0);
        } else if (id == R.id.vocie_verify_btn) {
            requestVerifyCode(1);
        } else if (id == R.id.submit) {
            submit();
        }
    }

    // 获取验证码，type 为 0 时短信，为 1 时语音
    public final void requestVerifyCode(int type) {
        // For voice, confirming the dialog starts a 60-step countdown on getCode. The presenter
        // request below runs at once for both types, whatever the dialog answer.
        if (type == 1) {
            if (voiceCodeAllowed) {
                voiceCodeDialog = new SimpleDialog(mActivity);
                voiceCodeDialog.setMessage(getString(R.string.module_mine_msg_voice_code));
                voiceCodeDialog.setConfirmText(getString(R.string.module_mine_app_ok));
                voiceCodeDialog.setCancelText(getString(R.string.module_mine_app_cancel));
                voiceCodeDialog.listener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        countDownUtils = new CountDownUtils();
                        countDownUtils.start(60, new CountDownUtils.ICountDownListener() {
                            @Override
                            public void onCountDown(int countDown) {
                                // A positive value shows the seconds left; at zero both buttons
                                // are re-enabled and their labels restored.
                                if (countDown > 0) {
                                    getCode.setText(countDown + "");
                                } else {
                                    getCode.setEnabled(true);
                                    vocieVerifyBtn.setEnabled(true);
                                    getCode.setText(getString(R.string.module_mine_text_getcode_retry));
                                    vocieVerifyBtn.setText(getString(R.string.module_mine_voice_verify_code));
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancelClick(View view) {

                    }
                };
                voiceCodeDialog.show();
            } else {
                FZToast.showShortToast(mActivity, "\u64cd\u4f5c\u8fc7\u4e8e\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            }
        }
        // Sends the phone text, the type, a fixed "2" and the user's uid as a string; getUser must
        // return a user or this throws.
        mPresenter.getVerifyCode(phoneNew.getText().toString(), type, "2", mLoginProvider.getUser().uid + "");
    }

    // 提交手机号更换
    private void submit() {
        // Checks run in order: empty number, then length not 11, then the code. For example
        // "13800138000" has 11 characters and reaches the presenter.
        String phone = phoneNew.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            FZToast.showShortToast(mActivity, "\u65b0\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (11 != phone.length()) {
            FZToast.showShortToast(mActivity, getString(R.string.module_mine_phone_number_error));
        } else {
            if (TextUtils.isEmpty(code.getText().toString())) {
                FZToast.showShortToast(mActivity, "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            }
            mPresenter.changeBindPhone(phone, code.getText().toString());
        }
    }

    @Override
    public void onBindPhoneSuccess() {
        FZToast.showShortToast(mActivity, "\u66f4\u6362\u7ed1\u5b9a\u624b\u673a\u6210\u529f");
        mActivity.finish();
    }

    @Override
    public void onPhoneInfo(String phone) {

    }

    @Override
    public void onPhoneError(String code) {

    }

    /**
     * Changes only the selected state; whether submit is enabled stays with the watcher.
     */
    @Override
    public void onVerifySuccess() {
        submit.setSelected(true);
    }

    @Override
    public void onVerifyFail(String msg) {
        // Passes the message on to onPhoneError, whose body is empty in this class.
        onPhoneError(msg);
    }

    @Override
    public void onBindSuccess(int countryCode) {
        onBindPhoneSuccess();
    }

    @Override
    public void onBindFail(String msg) {
        onPhoneError(msg);
    }

    /**
     * Shared by onCodeSent, which resets it, and the handler, which counts it down.
     */
    public int countdownSeconds = 60;

    @Override
    public void onCodeSent(int voiceStatus) {
        // Status 0 starts the handler countdown at 60; any other value builds a dialog with the
        // cancel side hidden.
        if (voiceStatus == 0) {
            countdownSeconds = 60;
            countdownHandler.sendEmptyMessage(0);
        } else {
            SimpleDialog simpleDialog = new SimpleDialog(mActivity);
            simpleDialog.setMessage("\u8bed\u97f3\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u7a0d\u7b49...");
            simpleDialog.hideCancelAndDivider();
        }
    }

    /**
     * Message 0 is one tick: it disables both buttons, shows the count, decrements and reposts
     * itself after a second. Trace from 60: the label reads 60, 59 … 1 while the counter reaches
     * 0. The next tick re-enables the voice button and posts message 1 a second later, which
     * re-enables getCode, restores its label, resets the counter to 60 and clears countingDown.
     */
    public WeakHandler countdownHandler = new WeakHandler(new Handler.Callback() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // Returning without reposting ends the tick chain, but only when the activity is
                // both finishing and destroyed.
                if (mActivity.isFinishing() && mActivity.isDestroyed()) {
                    return true;
                }
                if (msg.what == 0) {
                    countingDown = true;
                    if (countdownSeconds > 0) {
                        vocieVerifyBtn.setEnabled(false);
                        getCode.setText(countdownSeconds + "");
                        getCode.setEnabled(false);
                        countdownSeconds--;
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        if (countdownSeconds == 0) {
                            vocieVerifyBtn.setEnabled(true);
                        }
                        countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                } else if (msg.what == 1) {
                    getCode.setEnabled(true);
                    getCode.setText(R.string.module_mine_text_get_code);
                    countdownSeconds = 60;
                    countingDown = false;
                }
            } catch (Exception ignore) {
            }
            return true;
        }
    });
}
