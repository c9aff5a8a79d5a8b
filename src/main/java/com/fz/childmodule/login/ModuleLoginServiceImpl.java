/*
 * ARouter-routed ILoginProvider through which other modules reach login state and login screens.
 * Reading, saving and logging out the user are delegated to the ModuleLoginManager singleton, and
 * guest checks ask isGuider on whatever user that singleton returns. The screen methods only build
 * Intents from the login activities. The guest checks and the re-login dialog start screens
 * themselves, using the given Context or the platform's current Activity. init must set mContext
 * before refreshUser, getGuesterUser or isUseJGVerify, which read it.
 */
package com.fz.childmodule.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.login.bind_phone.BindPhoneActivity;
import com.fz.childmodule.login.code_login.CodeLoginActivity;
import com.fz.childmodule.login.login.AuthMobileActivity;
import com.fz.childmodule.login.login.LoginActivity;
import com.fz.childmodule.login.obligate_phone.ObligatePhoneActivity;
import com.fz.childmodule.login.reset_password.ResetPassWordActivity;
import com.fz.childmodule.login.service.FZUpdateUserInfoService;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.login.utils.LoginModuleUtils;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/login/router/moduleLogin/iloginprovider")
@Keep
public class ModuleLoginServiceImpl implements ILoginProvider, IKeep {
    public static final String TAG = "ModuleLoginServiceImpl";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until init is called; refreshUser, getGuesterUser and isUseJGVerify pass it on.
     */
    public Context mContext;
    /**
     * Changed only through setJGVerifyEnable and read by isUseJGVerify.
     */
    public boolean mIsJGEnable;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void saveUser(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 7737, new Class[]{User.class}, Void.TYPE).isSupported)
            return;
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @Override
    public User getUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7736, new Class[0], User.class);
        if (proxy.isSupported) {
            return (User) proxy.result;
        }
        return ModuleLoginManager.getInstance().getUser();
    }

    @Override
    public void refreshUser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7738, new Class[0], Void.TYPE).isSupported)
            return;
        // Same as refreshUser(true).
        FZUpdateUserInfoService.startUpdate(mContext, true);
    }

    @Override
    public void refreshUser(boolean needNotice) {
        // The patch hook takes boxed arguments, so the boolean travels as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte(needNotice ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7739, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        FZUpdateUserInfoService.startUpdate(mContext, needNotice);

    }

    @Override
    public boolean isGuesterUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7740, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Guest status is taken from whatever getUser returns, and that is a visitor user when no
        // account is stored or reading fails.
        return getUser().isGuider();
    }

    @Override
    public User getGuesterUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7741, new Class[0], User.class);
        if (proxy.isSupported) {
            return (User) proxy.result;
        }
        // Builds a visitor from the Context given to init, not from the stored row.
        return User.getVisitor(mContext);
    }

    @Override
    public void logOut() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7742, new Class[0], Void.TYPE).isSupported)
            return;
        ModuleLoginManager.getInstance().logout();
    }

    @Override
    public boolean isGeusterUser(Context context, boolean needToLogin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(needToLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7743, new Class[]{Context.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (needToLogin) {
            if (getUser().isGuider()) {
                context.startActivity(CodeLoginActivity.createIntentWithBackAndLeftImg(context, true, true));
                return true;
            } else {
                return false;
            }
        } else {
            return getUser().isGuider();
        }
    }

    @Override
    @Deprecated
    public boolean isGeusterUser(boolean needToLogin) {
        if (needToLogin) {
            if (getUser().isGuider()) {
                Activity context = LoginProviderManager.getInstance().mPlatformProvider.getCurActivity();
                context.startActivity(CodeLoginActivity.createIntentWithBackAndLeftImg(context, true, true));
                return true;
            } else {
                return false;
            }
        } else {
            return getUser().isGuider();
        }
    }

    @Override
    public Intent startLoginWithCode(Context context, boolean hasLeftAndBack) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(hasLeftAndBack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7744, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        return CodeLoginActivity.createIntent(context, hasLeftAndBack);
    }

    @Override
    public Intent startAuthModileCode(Context context, boolean hasLeftAndBack) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(hasLeftAndBack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7745, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        return AuthMobileActivity.createIntent(context, hasLeftAndBack);
    }

    /**
     * 是否使用手机号一键登录的方式
     */
    private boolean isUseJGVerify() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7752, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (mIsJGEnable) {
            return !LoginModuleUtils.isLoginWay(mContext);
        }
        return false;
    }

    @Override
    public Intent startLoginWithPwd(Context context, boolean hasLeftAndBack) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(hasLeftAndBack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7746, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        return LoginActivity.createIntent(context, hasLeftAndBack);
    }

    @Override
    public void showLoginDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7747, new Class[0], Void.TYPE).isSupported)
            return;
        // Default prompt used when no message is given.
        showLoginDialog("请您先登录");
    }

    /**
     * Last dialog built by showLoginDialog, kept so that a second one is not stacked while it is
     * still showing.
     */
    public SimpleDialog mReLoginDialog;

    @Override
    public void showLoginDialog(final String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 7748, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // A new dialog is built only when none exists or the last one has closed, so repeated
        // calls while it is up do nothing.
        if (mReLoginDialog == null || !mReLoginDialog.isShowing()) {
            // With no current Activity there is nowhere to attach the dialog, so nothing is shown
            // and the call is dropped.
            if (LoginProviderManager.getInstance().getCurActivity() != null) {
                // The dialog is built on the Activity's UI thread because callers may run on any
                // thread.
                LoginProviderManager.getInstance().getCurActivity().runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7753, new Class[0], Void.TYPE).isSupported)
                            return;
                        // A null or empty message falls back to the default prompt.
                        mReLoginDialog = new SimpleDialog(LoginProviderManager.getInstance().getCurActivity())
                                .setMessage(TextUtils.isEmpty(message) ? "请您先登录" : message);
                        mReLoginDialog.listener = new SimpleDialog.OnDialogClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onConfirmClick(View view) {
                                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7754, new Class[]{View.class}, Void.TYPE).isSupported)
                                    return;
                                // Confirm opens code login from whichever Activity is current at
                                // click time, which may not be the one the dialog was built on.
                                Intent intent = startLoginWithCode(LoginProviderManager.getInstance().getCurActivity(), true);
                                new OriginJump(LoginProviderManager.getInstance().getCurActivity(), intent).start();
                            }

                            @Override
                            public void onCancelClick(View view) {

                            }
                        };
                        // The cancel button is hidden and both back and outside taps are disabled,
                        // so confirm is the only action the user is offered.
                        mReLoginDialog.hideCancelAndDivider();
                        mReLoginDialog.setCancelable(false);
                        mReLoginDialog.setCanceledOnTouchOutside(false);
                        mReLoginDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public Intent getBindPhoneActivity(Context context, boolean isInitiative, boolean hasLeftAndBack) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(isInitiative ? (byte) 1 : (byte) 0), new Byte(hasLeftAndBack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7750, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        // Both flags are passed straight through to BindPhoneActivity.
        return BindPhoneActivity.createIntent(context, isInitiative, hasLeftAndBack);
    }

    @Override
    public Intent getResetPwdActivity(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7751, new Class[]{Context.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        return ResetPassWordActivity.getStartIntent(context);
    }

    @Override
    public Intent getObligatePhoneActivity(Context context, boolean hasLeftAndBack, int payType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Byte(hasLeftAndBack ? (byte) 1 : (byte) 0), new Integer(payType)}, this, changeQuickRedirect, false, 7749, new Class[]{Context.class, Boolean.TYPE, Integer.TYPE}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        // payType is handed to ObligatePhoneActivity as given.
        return ObligatePhoneActivity.createIntent(context, hasLeftAndBack, payType);
    }

    @Override
    public void setJGVerifyEnable(boolean isEnable) {
        // Switches the one-tap branch of isUseJGVerify on or off.
        mIsJGEnable = isEnable;
    }

    @Override
    public boolean JGDialogLogin(Context context) {
        // Always returns false and starts nothing, whatever Context is given.
        return false;
    }
}
