/*
 * Runs one screen for two jobs chosen by the "type" extra: registering a new account (0) or
 * binding a phone to the current account (1). The phone, password and code fields share one
 * TextWatcher that enables the buttons, and onClick starts a GetCodeTask (text or voice code) or a
 * SignUpTask after local checks. A successful code request starts a 60-step countdown that sets
 * canRequestCode, which the watcher reads so typing cannot re-enable the code buttons early. A
 * successful sign-up saves the user, then either shows a success dialog (register) or broadcasts
 * and finishes (bind). onDestroy cancels the timer and, for a failed bind opened from login,
 * clears user data.
 */
package com.prilavex.child.peiyin.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welvonor.publicutils.BlankChecker;
import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.dialog.SignSuccessDialog;
import com.prilavex.child.peiyin.activity.setting.DisclaimActivity;
import com.prilavex.child.peiyin.activity.view.MessageDialog;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.util.CountDownTimer2;
import com.prilavex.child.peiyin.util.ViewUtils;

import refactor.common.baseUi.ConfirmDialog;
import refactor.common.baseUi.widget.FZClearEditText;
import refactor.common.utils.ButtonStyles;
import refactor.thirdParty.analytics.EventTracker;

/**
 * 注册和绑定手机界面
 */
public class SignActivity extends BaseActivity implements View.OnClickListener,
        TitleBar.TitleBarListener {
    /**
     * Only 1 selects binding: doSign registers for any other value, and GetCodeTask receives 2 for
     * binding and 1 otherwise.
     */
    private int type; // 0注册 1 绑定手机
    /**
     * Set in readIntentExtras, so it is null until then; initViews passes it to TitleBar and must
     * run afterwards.
     */
    private SignActivity activity;
    private EditText passwordInput;
    private EditText phoneNum;
    private EditText codeInput;
    private TextView getCodeView;
    private Button signButton;

    private TextView noCodeView;

    /**
     * Kept so onClick can ask TaskUtils whether the previous sign request has finished before
     * starting another.
     */
    private AsyncTask<?, ?, ?> signTask;

    /**
     * Shared by the text-code and voice-code buttons, so a request on either channel blocks a new
     * one on both until it finishes.
     */
    private AsyncTask<?, ?, ?> codeTask;

    /**
     * Goes false while the countdown is above zero; the text watcher skips the code buttons while
     * it is false.
     */
    private boolean canRequestCode = true;
    /**
     * When true, confirming the register success dialog skips navigation to the main screen and
     * only finishes.
     */
    private boolean isFinish;
    /**
     * Read with bindSucceeded in onDestroy to decide whether to clear user data.
     */
    private boolean isFromLogin;
    private boolean bindSucceeded;

    /**
     * Replaced on every successful code request and cancelled in onDestroy.
     */
    private CountDownTimer2 countDownTimer;

    private TitleBar titleBar;

    /**
     * The extra keys written here must match the ones readIntentExtras reads.
     */
    public static Intent createIntent(Context context, int type,
                                      boolean isFromLogin, boolean isFinish) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("is_from_login", isFromLogin);
        intent.putExtra("is_finish", isFinish);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign);
        // Any analytics failure is swallowed so the screen is still built.
        try {
            EventTracker.track("login_page", "login_page_type", "注册页");
        } catch (Exception e) {}
        // Order matters: readIntentExtras sets activity and type, which initViews and
        // initListeners read.
        readIntentExtras();
        initViews();
        initListeners();
    }

    /**
     * Returns true in every case, and onCreate ignores the result.
     */
    protected boolean readIntentExtras() {
        activity = this;
        type = getIntent().getIntExtra("type", 0);
        isFinish = getIntent().getBooleanExtra("is_finish", false);
        isFromLogin = getIntent().getBooleanExtra("is_from_login", false);

        return true;
    }

    @SuppressWarnings("deprecation")
    protected void initViews() {
        titleBar = new TitleBar(activity, getActionBar(), this, "注册账号",
                R.drawable.back, 0, null, null);
        titleBar.init();

        // The cast needs the layout's phone_num view to be an FZClearEditText, or findViewById's
        // result throws ClassCastException here.
        phoneNum = (FZClearEditText) findViewById(R.id.phone_num);
        passwordInput = (EditText) findViewById(R.id.password);
        codeInput = (EditText) findViewById(R.id.code);
        getCodeView = (TextView) findViewById(R.id.get_code);
        signButton = (Button) findViewById(R.id.sign);
        noCodeView = (TextView) findViewById(R.id.tv_no_code);
        phoneNum.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        codeInput.addTextChangedListener(textWatcher);
        // Both buttons start disabled; the text watcher enables them once the fields have text.
        getCodeView.setEnabled(false);
        signButton.setEnabled(false);
    }

    /**
     * The four views whose clicks are sent to onClick.
     */
    private int[] listenerIds = {R.id.get_code, R.id.sign,
            R.id.use_agreement, R.id.tv_no_code};

    protected void initListeners() {
        // In bind mode the title and button are relabelled and ll_login is hidden but still takes
        // its space.
        if (type == 1) {
            ((TextView) findViewById(R.id.title)).setText(getResources()
                    .getString(R.string.intl_binding_cell));
            ((TextView) findViewById(R.id.sign)).setText(R.string.app_ok);
            findViewById(R.id.ll_login).setVisibility(View.INVISIBLE);
        }
        com.prilavex.child.peiyin.util.ViewUtils.setOnClickListeners(listenerIds,
                this, this);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.get_code:
                // The trimmed phone must be exactly 11 characters: a 10-digit entry shows
                // phone_number_error, while the untrimmed text is what GetCodeTask sends.
                if (phoneNum.getText().toString().trim().length() == 0) {
                    ToastUtils2.showToast(this, R.string.intl_cellphone_noempty);
                } else if (phoneNum.getText().toString().trim().length() != 11) {
                    ToastUtils2.showToast(this, R.string.phone_number_error);
                } else if (TaskUtils.isFinished(codeTask)) {
                    trackEvent(type == 0 ? "register_textcode" : "bindphone_textcode", null);
                    // The last argument is the channel: 0 here for a text code, 1 from the
                    // voice-code view below.
                    codeTask = new GetCodeTask(activity, phoneNum.getText()
                            .toString(), type == 1 ? 2 : 1, 0).execute();
                }
                break;
            case R.id.sign:
                trackEvent("bindphone_binding", null);
                // checkInputs runs first, so blank fields give sign_input_error before the
                // password length message; a failed check short-circuits the rest.
                if (checkInputs() && checkPassword()
                        && TaskUtils.isFinished(signTask)) {
                    // The referral argument is always an empty string from this screen.
                    signTask = new SignUpTask(activity, phoneNum.getText()
                            .toString(), passwordInput.getText().toString(), "",
                            codeInput.getText().toString()).execute();
                }
                break;
            case R.id.tv_no_code:
                if (phoneNum.getText().toString().trim().length() == 0) {
                    ToastUtils2.showToast(this, R.string.intl_cellphone_noempty);
                } else if (phoneNum.getText().toString().trim().length() != 11) {
                    ToastUtils2.showToast(this, R.string.phone_number_error);
                } else if (TaskUtils.isFinished(codeTask)) {
                    trackEvent(type == 0 ? "register_voicecode" : "bindphone_voicecode", null);
                    codeTask = new GetCodeTask(activity, phoneNum.getText()
                            .toString(), type == 1 ? 2 : 1, 1).execute();
                }
                break;
            case R.id.use_agreement:
                startActivity(new Intent(this, DisclaimActivity.class));
                break;
        }

    }

    private boolean checkPassword() {
        // Spaces are removed before counting, so "abc 123" counts as 6 and passes the 6 to 18
        // range on to ViewUtils.isValidPassword.
        String pw = passwordInput.getText().toString().replace(" ", "");
        int length = pw.length();
        if (length >= 6 && length <= 18) {
            return ViewUtils.isValidPassword(this, pw);
        } else {
            ToastUtils2.showToast(activity, R.string.password_length_error);
            return false;
        }
    }

    private boolean checkInputs() {
        // Fails if any of the three fields is blank by BlankChecker, with one shared message.
        if (BlankChecker.isBlank(phoneNum.getText().toString())
                || BlankChecker.isBlank(passwordInput.getText().toString())
                || BlankChecker.isBlank(codeInput.getText().toString())) {
            ToastUtils2.showToast(this, R.string.sign_input_error);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer update this screen's views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Only bind mode opened from login clears data, and bindSucceeded is set in
        // handleSignResult just before the successful bind finishes.
        if (type == 1 && !bindSucceeded && isFromLogin) { // 绑定失败需要清除用户数据
            NetInterface.getInstance().clearUserData(this);

        }
        super.onDestroy();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * Sends the sign-up or bind request; doSign's User is returned from getData, and
     * onTaskFinishedBase casts the data it gets back to User.
     */
    private class SignUpTask extends ProgressTask {
        private String phone;
        private String password;
        private String referral;
        private String smsCode;

        public SignUpTask(Context context, String phone, String password,
                          String referral, String smsCode) {
            super(context);
            this.phone = phone;
            this.password = password;
            this.referral = referral;
            this.smsCode = smsCode;
        }

        @Override
        protected Object getData() throws Exception {
            return doSign();
        }

        protected User doSign() throws Exception {
            User user = null;
            // Reads the screen's type, not a task field: 1 binds the phone, anything else
            // registers.
            switch (type) {
                case 1:
                    user = NetInterface
                            .getInstance()
                            .tieupMobile(context, phone, password, referral, smsCode);
                    break;

                default:
                    user = NetInterface
                            .getInstance()
                            .register(context, phone, password, referral, smsCode);
                    break;
            }
            return user;
        }

        @Override
        protected void onTaskFinishedBase(Object data) {
            handleSignResult((User) data);
        }

        protected void handleSignResult(User result) {
            // A null User leaves the screen unchanged, with no message and no finish.
            if (result != null) {
                // Runs before the mode branch, so both register and bind update the stored user.
                saveUser(result);
                switch (type) {
                    case 1:
                        /**
                         * 绑定手机
                         */
                        bindSucceeded = true;
                        // With bindSucceeded already set, the finish below does not trigger the
                        // data clearing in onDestroy.
                        ToastUtils2.showToast(SignActivity.this,
                                R.string.intl_binding_succeed);

                        // Three broadcasts tell listeners that user data, the account and the
                        // phone binding have changed.
                        BroadcastUtils
                                .send(context,
                                        "com.prilavex.child.peiyin.intent.action.USER_DATA");
                        BroadcastUtils
                                .send(context,
                                        "com.prilavex.child.peiyin.intent.action.USER_ACCOUNT_CHANGE");
                        BroadcastUtils
                                .send(context,
                                        "com.prilavex.child.peiyin.intent.action.TIE_UP_SUCCESS");
                        // The caller gets the bound mobile under "mPhone"; result code 0 is the
                        // value of Activity.RESULT_CANCELED, while the register path uses
                        // RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("mPhone", result.mobile);
                        SignActivity.this.setResult(0, intent);
                        SignActivity.this.finish();
                        break;

                    default:
                        // The screen stays open until the dialog is confirmed, then it goes to
                        // main unless isFinish, sets RESULT_OK and finishes.
                        new SignSuccessDialog(SignActivity.this,
                                new SignSuccessDialog.SignSuccessListener() {

                                    @Override
                                    public void onConfirm() {
                                        if (!isFinish) {
                                            Navigator.getInstance().toMain(
                                                    context);
                                        }
                                        SignActivity.this.setResult(Activity.RESULT_OK);
                                        SignActivity.this.finish();
                                    }
                                }).show();
                        break;
                }
            }
        }

        /**
         * Loads the stored user and changes only mobile (the typed phone, not result.mobile) and
         * nickname from result, then stores it back; the whole result goes to the message service.
         */
        private void saveUser(User result) {
            User user = UserProxy.getInstance().getUser();
            user.mobile = phone;
            user.nickname = result.nickname;
            UserProxy.getInstance().setUser(user);

            IShowDubbingApplication.getInstance().startRongImMessageService(
                    result);
        }
    }

    /**
     * Its own type field shadows the screen's type, so handleCodeResult uses
     * SignActivity.this.type to check the mode.
     */
    private class GetCodeTask extends ProgressTask {
        private String phone;
        private int type;
        private int channel;

        public GetCodeTask(Context context, String phone, int type, int channel) {
            super(context);
            this.phone = phone;
            this.type = type;
            this.channel = channel;
            // Sets the message of the progress dialog ProgressTask shows while the request runs.
            setProgressDialog(R.string.intl_getting_code);
        }

        @Override
        protected Object getData() throws Exception {
            return fetchCode();
        }

        protected Result fetchCode() throws Exception {
            // The second argument is fixed at 0; type is 2 for binding or 1 for registering, and
            // channel is 0 for text or 1 for voice.
            return NetInterface.getInstance().getCode(phone, 0, type, channel);
        }

        @Override
        protected void onTaskFinishedBase(Object data) {
            handleCodeResult((Result) data);
        }

        protected void handleCodeResult(Result result) {
            // null gives request_fail; status 2 means the phone is already taken; any other status
            // but 1 shows the server's msg; 1 is success.
            if (result == null) {
                ToastUtils2.showToast(SignActivity.this, R.string.request_fail);
            } else if (2 == result.status) {
                // In bind mode the user chooses between entering another phone and going to log in
                // with this one.
                if (1 == SignActivity.this.type) {
                    ConfirmDialog bindDialog = new ConfirmDialog(
                            SignActivity.this,
                            "您输入的手机号已被绑定",
                            "输入其他手机号来绑定/直接用该手机号/用已绑定的第三方登录",
                            "输入其他手机号",
                            "去登录",
                            new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onLeftClicked() {
                                    trackEvent("bindphone_bindingbox_enterother", null);
                                    // Focus comes before clearing because the text watcher updates
                                    // noCodeView only while the phone field has focus, so the
                                    // cleared field also disables the voice-code view.
                                    phoneNum.requestFocus();
                                    phoneNum.setText("");
                                }

                                @Override
                                public void onRightClicked() {
                                    trackEvent("bindphone_bindingbox_login", null);
                                    // LoginActivity opens prefilled with the typed phone, and this
                                    // screen stays open behind it.
                                    Intent intent = new Intent(
                                            SignActivity.this,
                                            LoginActivity.class);
                                    intent.putExtra("phone_number",
                                            phoneNum.getText().toString());
                                    startActivity(intent);
                                }

                            });
                    bindDialog.setLeftColor(getResources().getColor(R.color.c3));
                    bindDialog.setRightColor(getResources().getColor(R.color.green_main));
                    bindDialog.show();
                } else if (SignActivity.this.type == 0) {
                    ToastUtils2.showToast(SignActivity.this,
                            "该手机号已注册过，请直接登录");
                }

            } else if (1 != result.status) {
                ToastUtils2.showToast(SignActivity.this, result.msg);
            } else {
                // Both request views are disabled right away, so no second request can start
                // before the countdown ends.
                getCodeView.setEnabled(false);
                noCodeView.setEnabled(false);
                // The channel picks the feedback: a toast for text codes, a dialog with the
                // server's msg for voice codes.
                int status = channel;
                if (status == 0) {
                    ToastUtils2.showToast(SignActivity.this,
                            R.string.intl_code_send);
                } else if (1 == status) {
                    MessageDialog messageDialog = new MessageDialog(
                            SignActivity.this, null, result.msg);
                    messageDialog.build();
                    messageDialog.show();
                }

                // onTick gets the remaining count: a count above zero keeps requests locked, and
                // zero or less restores both views.
                countDownTimer = new CountDownTimer2();
                countDownTimer.start(60, new CountDownTimer2.CountDownListener() {
                    @Override
                    public void onTick(int bravos) {
                        // A count of 45 formats text_code_retry with 45 on the view of the channel
                        // used; for text codes the voice view is also dimmed to c6.
                        if (bravos > 0) {
                            canRequestCode = false;
                            if (channel == 0) {
                                getCodeView.setText(getString(R.string.text_code_retry,
                                        bravos));
                                ButtonStyles
                                        .setNoCodeStyle(getResources()
                                                        .getString(
                                                                R.string.text_no_receive_code), getResources()
                                                        .getString(R.string.text_voice_code),
                                                noCodeView, getResources().getColor(R.color.c6));
                            } else {
                                noCodeView.setText(getString(R.string.text_code_retry, bravos));
                                noCodeView.setTextColor(getResources().getColor(R.color.c6));
                            }
                        } else {
                            // Frees the text watcher to manage the buttons again; get-code is
                            // enabled even if the phone field is empty by then.
                            canRequestCode = true;
                            getCodeView.setText(getString(R.string.text_get_code));
                            getCodeView.setEnabled(true);
                            ButtonStyles.setNoCodeStyle(getResources().getString(
                                            R.string.text_no_receive_code),
                                    getResources().getString(R.string.text_voice_code),
                                    noCodeView, getResources().getColor(R.color.c1));
                            noCodeView.setEnabled(true);
                        }

                    }
                });
            }
        }
    }

    /**
     * Attached to all three input fields, so any edit re-evaluates every button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts raw length, so a field holding only spaces still enables sign; checkInputs
            // catches that on tap.
            signButton.setEnabled(phoneNum.getText().length() > 0
                    && passwordInput.getText().length() > 0
                    && codeInput.getText().length() > 0);
            // While the countdown runs the code views keep their retry state and are not touched
            // here.
            if (canRequestCode) {
                getCodeView.setEnabled(phoneNum.getText().length() > 0);
                // noCodeView changes only when the phone field has focus; it uses colour c1 when
                // the phone has text and c6 when it is empty.
                if (phoneNum.hasFocus()) {
                    noCodeView.setEnabled(phoneNum.getText().length() > 0);
                    if (phoneNum.getText().length() > 0) {
                        ButtonStyles
                                .setNoCodeStyle(getResources()
                                                .getString(
                                                        R.string.text_no_receive_code), getResources()
                                                .getString(R.string.text_voice_code),
                                        noCodeView, getResources().getColor(R.color.c1));
                    } else {
                        ButtonStyles
                                .setNoCodeStyle(getResources()
                                                .getString(
                                                        R.string.text_no_receive_code), getResources()
                                                .getString(R.string.text_voice_code),
                                        noCodeView, getResources().getColor(R.color.c6));
                    }
                }
            }
        }
    };

    @Override
    public void onLeftClick() {
        // The bind-mode back tap is tracked; finish then runs onDestroy, which may clear user
        // data.
        if (type == 1) {
            trackEvent("bindmobile_back", null);
        }
        finish();
    }

    /**
     * The title bar has no save action on this screen, so this is left empty.
     */
    @Override
    public void onSave() {

    }

}
