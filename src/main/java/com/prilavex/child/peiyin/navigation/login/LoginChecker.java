package com.prilavex.child.peiyin.navigation.login;

import refactor.business.login.LoginManager;

/**
 * Guards actions that need a signed-in user: each check answers true when no user is signed in,
 * and with showLogin set asks the user to sign in.
 */
public class LoginChecker {

    public static boolean needLogin(boolean showLogin) {
        return LoginManager.getInstance().isGuest(showLogin);
    }

    public static boolean check(boolean showLogin) {
        return needLogin(showLogin);
    }

    public static boolean checkLogin(boolean showLogin) {
        return needLogin(showLogin);
    }

    public static boolean checkNeedLogin(boolean showLogin) {
        return needLogin(showLogin);
    }

    public static boolean isGuest(boolean showLogin) {
        return needLogin(showLogin);
    }

    public static boolean isNotLoggedIn(boolean showLogin) {
        return needLogin(showLogin);
    }
}
