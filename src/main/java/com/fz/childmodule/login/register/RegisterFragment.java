/*
 * Registration screen view: it binds its widgets through ButterKnife, forwards clicks on the code,
 * no-code and sign views to the presenter, and shows toasts for errors and success. When the
 * presenter reports a sent code, startCountdownInternal posts a RegisterFragment$2 tick on
 * handler. That tick reads countdown and the button fields directly. Every click is also reported
 * to SensorsDataAutoTrackHelper, on the patched path as well.
 */
package com.fz.childmodule.login.register;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.login.R;
import com.fz.childmodule.login.service.User;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RegisterFragment extends MvpFragment<RegisterContract.Presenter> implements RegisterContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131427769) // phone_num
    public ClearEditText mPhoneNum;
    @BindView(2131427426) // code
    public EditText mCode;
    @BindView(2131427497) // get_code
    public TextView mTvGetCode;
    @BindView(2131427766) // password
    public EditText mPassword;
    @BindView(2131427934) // tv_no_code
    public TextView mTvNoCode;
    @BindView(2131427829) // sign
    public Button mBtnSign;
    public Unbinder unbinder;
    public boolean canGetCode = true;
    /**
     * Seconds left before a new code can be requested; set to 60 by startCountdownInternal and
     * lowered by one on each tick.
     */
    public int countdown;
    /**
     * Built with the no-argument constructor, so ticks run on the looper of the thread that
     * created the fragment.
     */
    public Handler handler = new Handler();

    @Override
    public int getContentId() {
        return R.layout.module_login_fragment_register;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7980, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The Unbinder is kept so onDestroyView can release the bindings; mRootView and mTvTitle
        // come from the base fragment.
        unbinder = ButterKnife.bind(this, mRootView);
        mTvTitle.setText("注册");
    }

    @Override
    public void showError(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 7982, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter calls this once a code has been sent, so the toast and the countdown
        // follow a successful send request.
        Toast.makeText(mActivity, R.string.module_login_toast_code_send,
                Toast.LENGTH_SHORT).show();
        startCountdownInternal();
    }

    @Override
    public void onRegisterSuccess(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 7981, new Class[]{User.class},
                Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(mActivity, "注册成功", Toast.LENGTH_SHORT).show();
    }

    private void startCountdownInternal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reset to 60 before the first tick is posted; that tick runs without delay and shows 60.
        countdown = 60;
        handler.post(new RegisterFragment$2(this));
    }

    @OnClick({2131427497, 2131427934, 2131427968, 2131427942, 2131427956, 2131427957, 2131427920, 2131427829})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a patch handles the click, the tracking call still runs before returning, so every
        // click is reported.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7984, new Class[]{View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.get_code) {
            // get_code and tv_no_code send the same trimmed phone number and last argument, and
            // differ only in the second argument, 0 versus 1.
            mPresenter.sendVerifyCode(mPhoneNum.getText().toString().trim(), 0, "1");
        } else if (view.getId() == R.id.tv_no_code) {
            mPresenter.sendVerifyCode(mPhoneNum.getText().toString().trim(), 1, "1");
        } else if (view.getId() == R.id.use_agreement) {
        } else if (view.getId() == R.id.tv_qq_login) {

        } else if (view.getId() == R.id.tv_wechat_login) {


        } else if (view.getId() == R.id.tv_weibo_login) {


        } else if (view.getId() == R.id.tv_code_login) {


        } else if (view.getId() == R.id.sign) {
            // Registers with the trimmed phone, password and code; the fourth argument is an empty
            // string here.
            mPresenter.register(mActivity, mPhoneNum.getText().toString().trim(),
                    mPassword.getText().toString().trim(), "", mCode.getText().toString().trim()
            );
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7986, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }
}
