/*
 * Shows the bind-phone form and forwards its actions to the presenter. A shared TextWatcher keeps
 * the bind button, the get-code link and the no-code link enabled only when their inputs are
 * filled. Each click first checks for an 11-character phone number, then asks the presenter for a
 * text code, a voice code or the binding. The presenter answers through showCodeSent, which starts
 * a 60-second Handler countdown tracked in countdown, through showPhoneBoundDialog, or through
 * onBindSuccess, which closes the activity.
 */
package com.fz.childmodule.login.bind_phone;

import android.graphics.Paint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.R;
import com.fz.childmodule.login.service.User;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.view.ClearEditText;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindPhoneFragment extends MvpFragment<BindPhoneContract.Presenter> implements BindPhoneContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131427409)
    public Button mBtnBind;
    @BindView(2131427452)
    public EditText mEtCode;
    @BindView(2131427458)
    public EditText mEtPassword;
    @BindView(2131427459)
    public ClearEditText mEtPhone;
    @BindView(2131427589)
    public LinearLayout mLayoutVoiceCode;
    @BindView(2131427928)
    public TextView mTvGetCode;
    @BindView(2131427934)
    public TextView mTvNoCode;
    /**
     * Set by initView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Created with the fragment, so it posts to the Looper of the thread that constructed it; it
     * runs the countdown ticks.
     */
    public Handler handler = new Handler();
    /**
     * Seconds left before a new code can be requested: 0 before any request, 60 when showCodeSent
     * starts a countdown, and -1 after the last tick.
     */
    public int countdown;

    public int getContentId() {
        return R.layout.module_login_fragment_bind_phone;
    }

    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7760, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Binding must come first, because every view field used below is filled by it from
        // mRootView.
        this.unbinder = ButterKnife.bind(this, this.mRootView);
        // The no-code link is drawn underlined.
        this.mTvNoCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // One watcher serves all three inputs, so every edit re-evaluates all of the rules below.
        TextWatcher textWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 7769, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Bind is enabled only when the code, password and phone fields are all non-empty;
                // for example, phone "138", password "a" and an empty code leave it disabled.
                BindPhoneFragment.this.mBtnBind.setEnabled(BindPhoneFragment.this.mEtCode.getText().length() > 0 && BindPhoneFragment.this.mEtPassword.getText().length() > 0 && BindPhoneFragment.this.mEtPhone.getText().length() > 0);
                // The phone text decides the get-code link only while countdown is exactly 0;
                // during and after a countdown the ticker sets the link's state.
                if (BindPhoneFragment.this.countdown == 0) {
                    BindPhoneFragment.this.mTvGetCode.setEnabled(BindPhoneFragment.this.mEtPhone.getText().length() > 0);
                }
                // The no-code link follows the phone text only while the phone field has focus, so
                // typing in the other fields leaves it alone.
                if (BindPhoneFragment.this.mEtPhone.hasFocus()) {
                    BindPhoneFragment.this.mTvNoCode.setEnabled(BindPhoneFragment.this.mEtPhone.getText().length() > 0);
                }
            }
        };
        this.mEtCode.addTextChangedListener(textWatcher);
        this.mEtPhone.addTextChangedListener(textWatcher);
        this.mEtPassword.addTextChangedListener(textWatcher);
        this.mTvTitle.setText("绑定手机");
    }

    @OnClick({2131427928, 2131427409, 2131427934})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7761, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        // The get-code link asks for a text code (isVoice false), with "2" passed as from.
        if (id == R.id.tv_get_code) {
            // Length is checked after trimming, while the text sent to the presenter is untrimmed:
            // " 13800000000 " has 13 characters but passes.
            if (this.mEtPhone.getText().toString().trim().length() != 11) {
                Toast.makeText(this.mActivity, R.string.module_login_phone_number_error, Toast.LENGTH_SHORT).show();
            } else {
                ((BindPhoneContract.Presenter) this.mPresenter).requestCode(this.mEtPhone.getText().toString(), false, "2");
            }
        } else if (id == R.id.btn_bind) {
            // Binding sends the nickname of the user held by ModuleLoginManager, not a value from
            // the form.
            if (this.mEtPhone.getText().toString().trim().length() != 11) {
                Toast.makeText(this.mActivity, R.string.module_login_phone_number_error, Toast.LENGTH_SHORT).show();
            } else {
                ((BindPhoneContract.Presenter) this.mPresenter).bindPhone(this.mEtPhone.getText().toString(), this.mEtPassword.getText().toString(), ModuleLoginManager.getInstance().getUser().nickname, this.mEtCode.getText().toString());
            }
        } else if (id == R.id.tv_no_code) {
            // The no-code link runs the same check, then asks for a voice code (isVoice true).
            if (this.mEtPhone.getText().toString().trim().length() != 11) {
                Toast.makeText(this.mActivity, R.string.module_login_phone_number_error, Toast.LENGTH_SHORT).show();
            } else {
                ((BindPhoneContract.Presenter) this.mPresenter).requestCode(this.mEtPhone.getText().toString(), true, "2");
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7762, new Class[0], Void.TYPE).isSupported) {
            // Base teardown runs first, then unbind nulls the bound view fields, so nothing may
            // touch them afterwards.
            super.onDestroyView();
            this.unbinder.unbind();
        }
    }

    @Override
    public void showCodeSent(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7765, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The server's msg is not shown; a fixed string is shown instead.
            Toast.makeText(this.mActivity, R.string.module_login_intl_code_send, Toast.LENGTH_SHORT).show();
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7763, new Class[0], Void.TYPE).isSupported) {
                // Trace: with 60, the first tick shows "60s" at once and re-posts every second
                // down to "1s". The next tick sees 0, re-enables both links, shows the re-get text
                // and the voice-code layout, leaves countdown at -1 and posts nothing more.
                this.countdown = 60;
                this.handler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7770, new Class[0], Void.TYPE).isSupported) {
                            // Any exception raised while touching the views, for example after
                            // they were released, is swallowed; if it occurs before the re-post,
                            // the countdown stops there.
                            try {
                                if (BindPhoneFragment.this.countdown <= 0) {
                                    BindPhoneFragment.this.mTvGetCode.setEnabled(true);
                                    BindPhoneFragment.this.mTvNoCode.setEnabled(true);
                                    BindPhoneFragment.this.mTvGetCode.setText(BindPhoneFragment.this.getString(R.string.module_login_text_reget_code));
                                    BindPhoneFragment.this.mLayoutVoiceCode.setVisibility(View.VISIBLE);
                                } else {
                                    BindPhoneFragment.this.mTvGetCode.setEnabled(false);
                                    BindPhoneFragment.this.mTvGetCode.setText(BindPhoneFragment.this.countdown + "s");
                                    BindPhoneFragment.this.mTvNoCode.setEnabled(false);
                                    BindPhoneFragment.this.handler.postDelayed(this, 1000);
                                }
                                // The decrement follows both branches, which is what takes a
                                // finished countdown from 0 to -1.
                                BindPhoneFragment.this.countdown = BindPhoneFragment.this.countdown - 1;
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void showPhoneBoundDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7766, new Class[0], Void.TYPE).isSupported) {
            // Shown when the number is already bound: cancel lets the user enter another number,
            // and confirm closes the screen.
            SimpleDialog simpleDialog = new SimpleDialog(this.mActivity);
            simpleDialog.setTitle(getString(R.string.module_login_phone_bound));
            simpleDialog.setMessage(getString(R.string.module_login_use_other_phone));
            simpleDialog.setCancelText(getString(R.string.module_login_input_other_phone));
            simpleDialog.setConfirmText(getString(R.string.module_login_go_login));
            simpleDialog.listener = new SimpleDialog.OnDialogClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onCancelClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7771, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Focus is requested before clearing, so the watcher fired by setText sees
                        // the phone field focused and disables the no-code link along with the
                        // bind button.
                        BindPhoneFragment.this.mEtPhone.requestFocus();
                        BindPhoneFragment.this.mEtPhone.setText("");
                    }
                }

                public void onConfirmClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7772, new Class[]{View.class}, Void.TYPE).isSupported) {
                        BindPhoneFragment.this.mActivity.finish();
                    }
                }
            };
            simpleDialog.show();
        }
    }

    @Override
    public void onBindSuccess(User user) {
        if (!PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 7767, new Class[]{User.class}, Void.TYPE).isSupported) {
            // By the time this runs, the presenter has already saved the user.
            Toast.makeText(this.mActivity, R.string.module_login_intl_binding_succeed, Toast.LENGTH_SHORT).show();
            this.mActivity.finish();
        }
    }
}
