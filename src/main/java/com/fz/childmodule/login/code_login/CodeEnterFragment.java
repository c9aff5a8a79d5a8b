/*
 * Shows the code-entry form and passes the user's actions to the CodeEnterContract presenter, and
 * implements the view callbacks loginSuccess, bindSuccess and onRequestFailed. initView binds the
 * views, starts a 60-second resend countdown and watches the code field, whose length gates the
 * submit button. The countdown lives in the shared countdown field and one Handler. It disables
 * both resend links while it runs and re-enables them at zero, and a failed request starts it
 * again. The submit button and both resend links all go through onClick, where the presenter's
 * isCodeLoginMode chooses between bindMobile and login and picks the second argument to sendCode.
 */
package com.fz.childmodule.login.code_login;

import android.app.Activity;
import android.content.Intent;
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
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.R;
import com.fz.childmodule.login.R2;
import com.fz.childmodule.login.service.User;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.ui.view.ClearEditText;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class CodeEnterFragment extends MvpFragment<CodeEnterContract.Presenter> implements CodeEnterContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.et_code)
    public ClearEditText mEtCode;
    @BindView(R2.id.tvCode)
    public TextView mTvCode;
    @BindView(R2.id.getVoiceCode)
    public TextView mTvGetVoiceCode;
    @BindView(R2.id.btnLogin)
    public Button mBtnLogin;
    public Unbinder unbinder;
    /**
     * Created along with the fragment. startCountdown clears every callback on it, so any other
     * work posted here would be dropped.
     */
    public Handler handler = new Handler();
    /**
     * Seconds left before the code links come back. After the final tick it ends at -1, so readers
     * test it with > 0 or <= 0.
     */
    public int countdown;
    /**
     * Source page read from the activity intent at the end of initView and sent with each
     * resend-link tracking event.
     */
    public String pageFrom;

    public CodeEnterFragment() {
    }

    @Override
    public int getContentId() {
        return R.layout.module_login_fragment_code_enter;
    }

    @Override
    public void initView() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7790, new Class[0], Void.TYPE).isSupported) {
            // Binding must come first, because startCountdown and the watcher below use mTvCode,
            // mTvGetVoiceCode, mEtCode and mBtnLogin, which are null until bind runs.
            this.unbinder = ButterKnife.bind(this, this.mRootView);
            this.startCountdown();
            this.hideToolbar();
            // The voice code link is drawn underlined.
            this.mTvGetVoiceCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            this.mEtCode.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 7797, new Class[]{Editable.class}, Void.TYPE);
                    if(!proxyResult.isSupported) {
                        // Length is counted on the untrimmed text, while onClick submits the
                        // trimmed text. For example, "123 " has length 4, so it enables the
                        // button, but "123" is what gets submitted.
                        if(CodeEnterFragment.this.mEtCode.getText().toString().length() >= 4) {
                            CodeEnterFragment.this.mBtnLogin.setEnabled(true);
                        } else {
                            CodeEnterFragment.this.mBtnLogin.setEnabled(false);
                        }
                        // The code link's colour follows the countdown state, but it is refreshed
                        // only on a text edit, not on each tick.
                        if(CodeEnterFragment.this.countdown > 0) {
                            CodeEnterFragment.this.mTvCode.setTextColor(CodeEnterFragment.this.getResources().getColor(R.color.c6));
                        } else {
                            CodeEnterFragment.this.mTvCode.setTextColor(CodeEnterFragment.this.getResources().getColor(R.color.c4));
                        }

                    }
                }
            });
            this.pageFrom = mActivity.getIntent().getStringExtra("jumpFrom");
        }
    }

    /**
     * Sets countdown to 60 and posts one tick at once. While countdown is above zero, each tick
     * disables both links, schedules itself again 1000 ms later, shows the number with an s and
     * then decrements. So the label runs from 60s down to 1s. The 61st tick, about 60 seconds in,
     * sees 0: it enables both links, shows the re-get text, decrements to -1 and does not
     * reschedule.
     */
    public final void startCountdown() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7793, new Class[0], Void.TYPE).isSupported) {
            // Calling this again while a run is still pending drops the pending tick first, so only
            // one chain of ticks runs at a time.
            this.handler.removeCallbacksAndMessages(null);
            this.countdown = 60;
            this.handler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7798, new Class[0], Void.TYPE);
                    if(!proxyResult.isSupported) {
                        // Any exception in a tick is swallowed, for example touching views after
                        // unbind has nulled them. A throw before postDelayed also ends the chain
                        // of ticks.
                        try {
                            if(CodeEnterFragment.this.countdown <= 0) {
                                CodeEnterFragment.this.mTvCode.setEnabled(true);
                                CodeEnterFragment.this.mTvGetVoiceCode.setEnabled(true);
                                CodeEnterFragment.this.mTvCode.setText(CodeEnterFragment.this.getString(R.string.module_login_text_reget_code));
                            } else {
                                CodeEnterFragment.this.mTvCode.setEnabled(false);
                                CodeEnterFragment.this.mTvGetVoiceCode.setEnabled(false);
                                // Rescheduling comes before the label update and the decrement, so
                                // the next tick reads the decremented value one second later.
                                CodeEnterFragment.this.handler.postDelayed(this, 1000L);
                                CodeEnterFragment.this.mTvCode.setText(CodeEnterFragment.this.countdown + "s");
                            }

                            --CodeEnterFragment.this.countdown;
                        } catch (Exception e) {
                            ;
                        }

                    }
                }
            });
        }
    }

    @OnClick({R2.id.btnLogin, R2.id.tvCode, R2.id.getVoiceCode})
    @SensorsDataInstrumented
    public void onClick(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7791, new Class[]{View.class}, Void.TYPE);
        if(proxyResult.isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // The presenter's mode flag picks the action: in code-login mode the code goes to
            // bindMobile, otherwise to login. Both receive the trimmed text and the host activity.
            if(view.getId() == R.id.btnLogin) {
                if(this.mPresenter.isCodeLoginMode()) {
                    this.mPresenter.bindMobile(this.mEtCode.getText().toString().trim(), this.mActivity);
                } else {
                    this.mPresenter.login(this.mEtCode.getText().toString().trim(), this.mActivity);
                }
            } else if(view.getId() == R.id.tvCode) {
                // Both resend links pass the same mode-dependent second argument to sendCode: "2"
                // in code-login mode and "5" otherwise. The first argument is 0 here and 1 for the
                // voice link.
                if(this.mPresenter.isCodeLoginMode()) {
                    this.mPresenter.sendCode(0, "2");
                } else {
                    this.mPresenter.sendCode(0, "5");
                }
                try {
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("click_location", "验证码");
                    params.put("page_from", pageFrom);
                    LoginProviderManager.getInstance().mTrackProvider.track("login_input_code_click", params);
                } catch (Exception e) {

                }
            } else if(view.getId() == R.id.getVoiceCode) {
                if(this.mPresenter.isCodeLoginMode()) {
                    this.mPresenter.sendCode(1, "2");
                } else {
                    this.mPresenter.sendCode(1, "5");
                }
                try {
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("click_location", "语音验证码");
                    params.put("page_from", pageFrom);
                    LoginProviderManager.getInstance().mTrackProvider.track("login_input_code_click", params);
                } catch (Exception e) {

                }
            }
            // The analytics click call runs after every branch, including a view id that matches
            // none of them.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public void onDestroyView() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7792, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            // Releases the ButterKnife bindings made in initView; calling unbind on them a second
            // time throws.
            this.unbinder.unbind();
        }
    }

    /**
     * Hides the keyboard, broadcasts the login-success action, reports the login to the track
     * provider and shows a toast. It then returns RESULT_OK to the host activity's caller and
     * finishes the activity.
     */
    @Override
    public void loginSuccess(User user) {
        if(!PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 7795, new Class[]{User.class}, Void.TYPE).isSupported) {
            FZUtils.hideSoftInput(mTvCode);
            Intent intent = new Intent(IBroadCastConstants.ACTION_LOGIN_SUCCESS);
            this.mActivity.sendBroadcast(intent);
            LoginProviderManager.getInstance().mTrackProvider.login();
            Toast.makeText(this.mActivity, R.string.module_login_login_success, Toast.LENGTH_SHORT).show();
            this.mActivity.setResult(Activity.RESULT_OK);
            this.mActivity.setResult(Activity.RESULT_OK);
            this.mActivity.finish();
        }
    }

    /**
     * Shows the error text when it is non-empty and restarts the 60-second countdown whatever the
     * error, which also drops any tick still pending.
     */
    @Override
    public void onRequestFailed(int errorCode, String error) {
        if(!PatchProxy.proxy(new Object[]{new Integer(errorCode), error}, this, changeQuickRedirect, false, 7794, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            if(!TextUtils.isEmpty(error)) {
                Toast.makeText(this.mActivity, error, Toast.LENGTH_SHORT).show();
            }
            this.startCountdown();
        }
    }

    /**
     * Saves the user, shows a toast, sets RESULT_OK, opens the main screen from the global
     * provider with key_jump_from set, then finishes the host activity. Unlike loginSuccess, it
     * sends no broadcast and reports no login to the track provider.
     */
    @Override
    public void bindSuccess(User user) {
        if(!PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 7796, new Class[]{User.class}, Void.TYPE).isSupported) {
            ModuleLoginManager.getInstance().saveUser(user);
            Toast.makeText(this.mActivity, R.string.module_login_bind_success, Toast.LENGTH_SHORT).show();
            this.mActivity.setResult(Activity.RESULT_OK);
            startActivity(LoginProviderManager.getInstance().mGlobalProvider.getMainActivityIntent().putExtra("key_jump_from", "登录注册"));
            mActivity.finish();
        }
    }
}
