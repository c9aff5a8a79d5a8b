/*
 * Runs the change-password screen: it collects the old password and the new one entered twice,
 * checks them, and hands the pair to the presenter. onCreate builds an FZChangePwdPresenter around
 * this view and a MineModel. onCreateView inflates the layout, binds the fields through
 * ButterKnife and attaches one shared TextWatcher that enables the OK button only while all three
 * fields hold at least 6 characters. Tapping OK runs a chain of checks and then calls
 * changePassword, and showChangeSuccess closes the screen after a toast. Every method first asks
 * PatchProxy, and when the result reports isSupported, that result replaces the method body.
 */
package com.fz.childmodule.mine.setting.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.setting.contract.FZChangePwdContract;
import com.fz.childmodule.mine.setting.presenter.FZChangePwdPresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Pattern;

/**
 * function:修改密码
 */
public class FZChangePwdFragement extends FZBaseFragment<FZChangePwdContract.Presenter> implements FZChangePwdContract.View {
    /**
     * These four fields are filled by ButterKnife.bind in onCreateView and cleared by the
     * binding's unbind, so they are null before the view exists and after it is torn down.
     */
    @BindView(R2.id.old_password) public ClearEditText oldPassword;
    @BindView(R2.id.new_password) public ClearEditText newPassword;
    @BindView(R2.id.new_password_again) public ClearEditText newPasswordAgain;
    @BindView(R2.id.ok) public Button ok;
    /**
     * Static hook read by each PatchProxy.proxy call in this class; the anonymous TextWatcher
     * declares its own hook of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * View callback for a successful change: it shows the success string and then finish() closes
     * the screen, so nothing here runs after the close.
     */
    @Override
    public void showChangeSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20271, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZToast.showResToast(mActivity, R.string.module_mine_intl_modify_succeed);
        finish();
    }

    /**
     * One watcher serves all three fields, so an edit in any field re-tests the lengths of all
     * three.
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
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 20276, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only lengths are checked here; for example old "abc123", new "abcdef" and again
            // "abcde" leave OK disabled because 5 < 6. Content rules wait for the click.
            if (oldPassword.getText().toString().length() >= 6//旧密码长度不少于6
                    && newPassword.getText().toString().length() >= 6//新密码长度不少于6
                    && newPasswordAgain.getText().toString().length() >= 6) {//新密码确认框长度不少于6
                ok.setEnabled(true);//可以点击
            } else {
                ok.setEnabled(false);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20265, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter object is created here and not stored by this method; onClick later
        // reaches the presenter through mPresenter.
        new FZChangePwdPresenter(this,new MineModel());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20266, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // bind must run before the addTextChangedListener calls, because the three fields are null
        // until ButterKnife assigns them.
        View view = inflater.inflate(R.layout.module_mine_change_pwd, container, false);
        ButterKnife.bind(this, view);
        oldPassword.addTextChangedListener(textWatcher);
        newPassword.addTextChangedListener(textWatcher);
        newPasswordAgain.addTextChangedListener(textWatcher);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    /**
     * Clicks on the three text fields reach this method but match neither branch, so they only get
     * tracked. trackViewOnClick runs on every exit path, including the proxy exit and a failed
     * check.
     */
    @OnClick({R2.id.old_password,R2.id.new_password,R2.id.new_password_again,R2.id.ok,R2.id.tvFindPwd})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20268, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int i = view.getId();
        boolean oldPasswordOk;
        boolean newPasswordLenOk;
        // Checks run in a fixed order, and the first failure shows its own toast and stops: blank
        // old, blank new, blank repeat, mismatch, length, then checkPassword.
        if (i == R.id.ok) {
            PatchProxyResult inputProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20269, new Class[0], Boolean.TYPE);
            if (inputProxy.isSupported) {
                oldPasswordOk = (Boolean) inputProxy.result;
            } else if (Utils.isBlank(oldPassword.getText().toString())) {
                FZToast.showShortToast(mActivity, "请输入旧密码");
                oldPasswordOk = false;
            } else if (Utils.isBlank(newPassword.getText().toString())) {
                FZToast.showShortToast(mActivity, "请输入新密码");
                oldPasswordOk = false;
            } else if (Utils.isBlank(newPasswordAgain.getText().toString())) {
                FZToast.showShortToast(mActivity, "请再输入一次新密码");
                oldPasswordOk = false;
            } else if (!newPassword.getText().toString().trim().equals(newPasswordAgain.getText().toString().trim())) {
                newPasswordAgain.setSelected(true);
                FZToast.showShortToast(mActivity, "您两次输入的新密码不一致");
                oldPasswordOk = false;
            } else {
                PatchProxyResult lengthProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20270, new Class[0], Boolean.TYPE);
                if (lengthProxy.isSupported) {
                    newPasswordLenOk = (Boolean) lengthProxy.result;
                } else {
                    int length = newPassword.getText().toString().length();
                    // The accepted length range is 6 to 19 inclusive: 19 characters go on to
                    // checkPassword, and 20 are rejected with the length error.
                    if (length < 6 || length > 19) {
                        FZToast.showResToast(mActivity, R.string.module_mine_password_length_error);
                        newPasswordLenOk = false;
                    } else {
                        newPasswordLenOk = checkPassword(mActivity, newPassword.getText().toString());
                    }
                }
                // Despite its name, oldPasswordOk holds the overall result of every check.
                oldPasswordOk = newPasswordLenOk;
            }
            if (!oldPasswordOk) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            ((FZChangePwdContract.Presenter)mPresenter).changePassword(oldPassword.getText().toString(), newPassword.getText().toString());
        } else if (i == R.id.tvFindPwd) {
            // The reset-password screen is the activity supplied by the login provider registered
            // in MineProviderManager.
            startActivity(MineProviderManager.getInstance().mLoginProvider.getResetPwdActivity(mActivity));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns false with a toast for an empty password, one under 6 characters, one char repeated,
     * only digits or only letters. For example "aaaaaa", "123456" and "abcdef" fail, and "abc123"
     * passes. From onClick, the length is already 6 to 19, so only the last three rules can fail.
     */
    private boolean checkPassword(Context context, String password) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, password}, this, changeQuickRedirect, false, 20272, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (TextUtils.isEmpty(password)) {
            FZToast.showShortToast(context, context.getString(R.string.module_mine_toast_password_not_null));
            return false;
        } else if (password.length() < 6) {
            FZToast.showShortToast(context, context.getString(R.string.module_mine_toast_password_limit));
            return false;
        } else if (isAllTheSameChar(password)) {
            FZToast.showShortToast(context, context.getString(R.string.module_mine_toast_password_limit));
            return false;
        } else if (isAllDigits(password)) {
            FZToast.showShortToast(context, context.getString(R.string.module_mine_toast_password_limit));
            return false;
        } else if (isAllLetters(password)) {
            FZToast.showShortToast(context, context.getString(R.string.module_mine_toast_password_limit));
            return false;
        } else {
            return true;
        }
    }

    //字符串是否全部为同一个字符
    private static boolean isAllTheSameChar(String content) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 20273, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // charAt(0) throws on an empty string; checkPassword rules that out with its isEmpty test
        // before calling.
        char firstChar = content.charAt(0);
        for (int i = 0; i < content.length(); i++) {
            if (firstChar != content.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isAllLetters(String source) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 20274, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Only ASCII letters count, so "abcdéf" is not all letters. The * also matches an empty
        // string.
        return source.matches("[a-zA-Z]*");
    }

    private static boolean isAllDigits(String source) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 20275, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Only ASCII digits 0-9 match, and the * lets an empty string match too.
        return Pattern.compile("[0-9]*").matcher(source).matches();
    }
}
