/*
 * Keeps the last login type and mobile number in a preference store scoped to "MODULE_LOGIN",
 * reached through a shared instance. The store is built from the context of the first getInstance
 * call; contexts passed in later calls are not used.
 */
package com.fz.childmodule.login.utils;

import android.content.Context;

import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.PreferenceHelperFactory;

public class LoginPreHelper {
    public static LoginPreHelper instance;
    public PreferenceHelper preferenceHelper;

    /**
     * Leaves preferenceHelper null, so the getters and setters need an instance made by the other
     * constructor.
     */
    public LoginPreHelper() {
    }

    public LoginPreHelper(Context context) {
        preferenceHelper = PreferenceHelperFactory.createForSubModule(context, "MODULE_LOGIN");

    }

    public static LoginPreHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginPreHelper.class) {
                instance = new LoginPreHelper(context);
            }
        }
        return instance;
    }

    public void setLoginType(int loginType) {
        preferenceHelper.putWithUid(0, "key_login_type", loginType);
    }

    /**
     * @return 登录方式；未保存过时为 -1
     */
    public int getLoginType() {
        // -1 is the value LoginModuleUtils.isLoginWay tests for to tell whether a login type was
        // ever saved.
        return preferenceHelper.getInt(0, "key_login_type", -1);
    }

    public void setLoginMobile(String mobile) {
        preferenceHelper.putWithUid(0, "key_login_mobile", mobile);
    }

    /** The phone number last used to sign in; empty when none was saved. */
    public String getLoginMobile() {
        return preferenceHelper.getString(0, "key_login_mobile", "");
    }
}
