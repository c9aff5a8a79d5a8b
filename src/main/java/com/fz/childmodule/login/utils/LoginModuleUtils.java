package com.fz.childmodule.login.utils;

import android.content.Context;

/**
 * Helpers of the login module.
 */
public class LoginModuleUtils {

    /** Whether the user has signed in here before in some way (a last login type is saved). */
    public static boolean isLoginWay(Context context) {
        return LoginPreHelper.getInstance(context).getLoginType() != -1;
    }
}
