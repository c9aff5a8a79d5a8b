/*
 * Lets the signed-in user bind a mobile number. It first asks the server to send a verification
 * code to the typed number, then submits the number and code for the current user id. initView
 * wires both inputs to one watcher that enables the bind button only when both are non-empty, and
 * sends both clicks to onClick. After a successful bind, the saved user is updated and the host
 * activity gets an OK result. Then the flow either finishes or opens the main screen, depending on
 * the needBack argument. Pending requests are held in one CompositeDisposable, which is disposed
 * in onDestroy.
 */
package com.fz.childmodule.login.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.R;
import com.fz.childmodule.login.net.ModuleLoginApi;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;

public class AuthMobileFragment extends FZBaseFragment implements View.OnClickListener {
    /**
     * Collects the subscriptions from sendCode and bindMobile so that onDestroy can dispose any
     * request still pending.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public ClearEditText phoneNumEdit;
    /**
     * The current user's uid, read once in initView and sent as a string with both requests.
     */
    public int userId;
    public TextView getCodeView;
    public Button authButton;
    public ClearEditText codeEdit;
    public ModuleLoginApi loginApi;
    /**
     * Comes from the isNeedBack argument. True finishes the host after a successful bind; false
     * starts the main screen instead.
     */
    public boolean needBack;
    /**
     * Seconds left before the code button is re-enabled. startCountdown sets it to 60, and each
     * tick decrements it.
     */
    public int countdown;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; the countdown runnable runs on it.
     */
    public Handler handler = new Handler();
    /**
     * Both inputs share this watcher, so an edit in either one re-checks the lengths of both.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            // When a Robust patch supports this method, the patch result stands and the body is
            // skipped; every method here opens with the same guard.
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7897, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            // Whitespace counts as text here; trimming and the 11-character check happen only in
            // onClick.
            if (AuthMobileFragment.this.phoneNumEdit.getText().length() <= 0 || AuthMobileFragment.this.codeEdit.getText().length() <= 0) {
                AuthMobileFragment.this.authButton.setEnabled(false);
            } else {
                AuthMobileFragment.this.authButton.setEnabled(true);
            }
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Puts both values into the fragment arguments. onCreateView reads isNeedBack back with a
     * default of false.
     */
    public static AuthMobileFragment newInstance(boolean value, String from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(value ? (byte)1 : 0), from}, null, changeQuickRedirect, true, 7889, new Class[]{Boolean.TYPE, String.class}, AuthMobileFragment.class);
        if (result.isSupported) {
            return (AuthMobileFragment)result.result;
        } else {
            Bundle arguments = new Bundle();
            arguments.putBoolean("isNeedBack", value);
            arguments.putString("jumpForm", from);
            AuthMobileFragment fragment = new AuthMobileFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7890, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View)result.result;
        } else {
            View view = inflater.inflate(R.layout.module_login_fragment_auth_mobile, container, false);
            this.initView(view);
            // Runs after initView; when there are no arguments, needBack keeps its default of
            // false.
            if (this.getArguments() != null) {
                this.needBack = this.getArguments().getBoolean("isNeedBack", false);
                this.getArguments().getString("jumpForm", "");
            }

            return view;
        }
    }

    private void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7891, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.loginApi = new ModuleLoginApi();
            // A user must already be present in ModuleLoginManager, because its uid is read
            // straight away.
            this.userId = ModuleLoginManager.getInstance().getUser().uid;
            this.phoneNumEdit = (ClearEditText)view.findViewById(R.id.phone_num);
            this.authButton = (Button)view.findViewById(R.id.btn_auth_mobile);
            this.codeEdit = (ClearEditText)view.findViewById(R.id.et_code);
            this.getCodeView = (TextView)view.findViewById(R.id.tvCode);
            this.phoneNumEdit.addTextChangedListener(this.textWatcher);
            this.codeEdit.addTextChangedListener(this.textWatcher);
            this.authButton.setOnClickListener(this);
            this.getCodeView.setOnClickListener(this);
        }
    }

    public static Activity getHostActivity(AuthMobileFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Serves both the bind button and the get-code text. Each path requires the trimmed phone to
     * be exactly 11 characters: " 13800000000 " trims to 11 and passes, while 10 digits shows the
     * error toast. The click is reported to SensorsData on every exit, including the early returns
     * and the patched branch.
     */
    @SensorsDataInstrumented
    public void onClick(View v) {
        String phoneNum;
        String code;
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7892, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            int id = v.getId();
            if (id == R.id.btn_auth_mobile) {
                phoneNum = this.phoneNumEdit.getText().toString().trim();
                if (phoneNum.length() != 11) {
                    this.showToast(R.string.module_login_phone_number_error);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                code = this.codeEdit.getText().toString().trim();
                // Only emptiness is checked here, so a code of any length is sent.
                if (TextUtils.isEmpty(code)) {
                    this.showToast("请输入验证码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                this.bindMobile(phoneNum, code);
            } else if (id == R.id.tvCode) {
                phoneNum = this.phoneNumEdit.getText().toString().trim();
                if (phoneNum.length() != 11) {
                    Toast.makeText(this.mActivity, R.string.module_login_phone_number_error, Toast.LENGTH_SHORT).show();
                } else {
                    // The countdown starts before the request goes out, and neither sendCode
                    // callback touches it. A failed send therefore still keeps the button disabled
                    // for the full 60 seconds.
                    this.startCountdown();
                    code = this.phoneNumEdit.getText().toString().trim();
                    this.sendCode(code);
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Sends the uid, phone and code to authMobile. On success, the auth_mobile returned by the
     * server is copied into the saved user, and the host gets RESULT_OK with isAuthSuccess set.
     * Then either the host is finished (needBack) or the main activity is started with a
     * key_jump_from extra. A failure goes only to the base subscriber's onFail.
     */
    private void bindMobile(String phone, String code) {
        if (!PatchProxy.proxy(new Object[]{phone, code}, this, changeQuickRedirect, false, 7894, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            this.disposables.add(FZNetBaseSubscription.subscribe(this.loginApi.authMobile(this.userId + "", phone, code), new FZNetBaseSubscriber<FZResponse<User>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onFail(String msg) {
                    if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7901, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.onFail(msg);
                    }
                }

                public void onSuccess(FZResponse<User> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7900, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        // The stored mobile is the value from response.data, not the typed phone,
                        // so response.data must be present on success.
                        String mobile = response.data.auth_mobile;
                        User user = ModuleLoginManager.getInstance().getUser();
                        user.auth_mobile = mobile;
                        ModuleLoginManager.getInstance().saveUser(user);
                        AuthMobileFragment.this.showToast("绑定成功");
                        Intent data = new Intent();
                        data.putExtra("isAuthSuccess", true);
                        // The caller gets isAuthSuccess=true whichever branch follows.
                        AuthMobileFragment.getHostActivity(AuthMobileFragment.this).setResult(Activity.RESULT_OK, data);
                        if (!AuthMobileFragment.this.needBack) {
                            // The host is not finished on this branch; the main screen is started
                            // on top of it.
                            AuthMobileFragment.this.startActivity(LoginProviderManager.getInstance().mGlobalProvider.getMainActivityIntent().putExtra("key_jump_from", "登录注册"));
                        } else {
                            AuthMobileFragment.this.mActivity.finish();
                        }

                    }
                }
            }));
        }
    }

    /**
     * Requests a code for the phone, passing the fixed values 0 and "0" plus the uid as a string.
     * Both callbacks only defer to the base subscriber, so this screen does not change on either
     * outcome.
     */
    private void sendCode(String phone) {
        if (!PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 7893, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.disposables.add(FZNetBaseSubscription.subscribe(this.loginApi.sendMobileCode(phone, 0, "0", this.userId + ""), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onFail(String msg) {
                    if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7899, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.onFail(msg);
                    }
                }

                public void onSuccess(FZResponse fzResponse) {
                    if (!PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 7898, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(fzResponse);
                    }
                }
            }));
        }
    }

    /**
     * Counts down by reposting the same runnable every second. Trace: the first run disables the
     * button, shows "60s" and moves to 59, and each later run shows the next value down to "1s".
     * The run that sees 0 re-enables the button, shows the reget-code text and does not repost.
     */
    private void startCountdown() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7895, new Class[0], Void.TYPE).isSupported) {
            this.countdown = 60;
            this.handler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7902, new Class[0], Void.TYPE).isSupported) {
                        try {
                            if (AuthMobileFragment.this.countdown <= 0) {
                                AuthMobileFragment.this.getCodeView.setEnabled(true);
                                AuthMobileFragment.this.getCodeView.setText(AuthMobileFragment.this.getString(R.string.module_login_text_reget_code));
                            } else {
                                AuthMobileFragment.this.getCodeView.setEnabled(false);
                                AuthMobileFragment.this.handler.postDelayed(this, 1000L);
                                AuthMobileFragment.this.getCodeView.setText(AuthMobileFragment.this.countdown + "s");
                            }

                            // Runs on both branches, so the last tick leaves countdown at -1. Any
                            // exception in the tick is swallowed by the catch below.
                            --AuthMobileFragment.this.countdown;
                        } catch (Exception ignored) {
                        }

                    }
                }
            });
        }
    }

    /**
     * Disposes every request added by sendCode and bindMobile. A disposed CompositeDisposable
     * disposes anything added to it later.
     */
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7896, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            this.disposables.dispose();
        }
    }
}
