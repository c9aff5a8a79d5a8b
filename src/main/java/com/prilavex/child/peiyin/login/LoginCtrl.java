/*
 * Answers login-state questions about the application's current user, fetched again on each call
 * through IShowDubbingApplication.getInstance().getUser_2(). The user's type is a string of digit
 * flags as built by getUserType: 1 mobile, 2 QQ, 3 Weibo, 4 WeChat, 5 the is_ishow flag, or "0"
 * when none is set. Each binding check looks for one digit, so "124" counts as mobile, QQ and
 * WeChat bound. isGuestUser instead reads the whole string as a number, and getReturnActivity uses
 * it to pick the guide or login screen.
 */
package com.prilavex.child.peiyin.login;

import android.content.Context;

import com.welvonor.publicutils.StringUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.model.UserType;
import com.prilavex.child.peiyin.view.CLog;

public class LoginCtrl {
    private static final String TAG = "LoginCtrl";
    /**
     * 返回用户应该进入的Activity
     *
     * @return context为空或游客用户返回LoginGuideActivity，否则返回LoginActivity
     */
    public Class<?> getReturnActivity(Context context) {
        if (context == null)
            return LoginGuideActivity.class;

        // Guests go to LoginGuideActivity; a user with a nonzero or null type goes to
        // LoginActivity.
        if (isGuestUser())
            return LoginGuideActivity.class;
        else
            return LoginActivity.class;
    }

    /**
     * 该用户是否是游客用户
     */
    public boolean isGuestUser() {
        User user = IShowDubbingApplication.getInstance().getUser_2();
        if (user == null) {
            CLog.d(TAG, "isGuestUser user == null");
            return true;
        }
        // A null type counts as not a guest, unlike a missing user, which does.
        if (user.type == null) {
            CLog.d(TAG, "isGuestUser user.type == null \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u00fb\ufffd\u03aa\ufffd\ufffd\ufffd\u00b5\ufffd\u00bc\ufffd\ufffd\u012c\ufffd\ufffd\u03aa\ufffd\ufffd\ufffd\u03bf\ufffd");
            return false;
        }

        // The type string is converted with StringUtil.putInt; a result of 0 marks a guest.
        if (StringUtil.putInt(user.type) == 0) {
            CLog.d(TAG, "isGuestUser user.type == 0");
            return true;
        }
        return false;
    }

    /**
     * 是否绑定了手机
     */
    public boolean isBindMobile() {
        User user = IShowDubbingApplication.getInstance().getUser_2();
        if (user == null) {
            CLog.d(TAG, "isBindMobile user == null");
            return false;
        }
        if (user.type == null) {
            CLog.d(TAG, "isBindMobile user.type == null");
            return false;
        }
        // Plain digit search in the flag string: "14" has mobile bound, "24" does not.
        if (user.type.contains("1")) {
            return true;
        }
        return false;
    }

    /**
     * 是否绑定了qq
     */
    public boolean isBindQQ() {
        User user = IShowDubbingApplication.getInstance().getUser_2();
        if (user == null) {
            CLog.d(TAG, "isBindQQ user == null");
            return false;
        }
        if (user.type == null) {
            CLog.d(TAG, "isBindQQ user.type == null");
            return false;
        }
        if (user.type.contains("2")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否绑定了微博
     */
    public boolean isBindWeiBo() {
        User user = IShowDubbingApplication.getInstance().getUser_2();
        if (user == null) {
            CLog.d(TAG, "isBindWeiBo user == null");
            return false;
        }
        if (user.type == null) {
            CLog.d(TAG, "isBindWeiBo user.type == null");
            return false;
        }
        if (user.type.contains("3")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否绑定微信
     */
    public boolean isBindWeiXin() {
        User user = IShowDubbingApplication.getInstance().getUser_2();
        if (user == null) {
            CLog.d(TAG, "isBindWeiXin user == null");
            return false;
        }
        if (user.type == null) {
            CLog.d(TAG, "isBindWeiXin user.type == null");
            return false;
        }
        if (user.type.contains("4")) {
            return true;
        }
        return false;
    }

    /**
     * True when the type string contains "5", the digit getUserType appends for a nonzero
     * is_ishow.
     */
    public boolean isIshow() {
        User user = IShowDubbingApplication.getInstance().getUser_2();
        if (user == null) {
            CLog.d(TAG, "isIshow user == null");
            return false;
        }
        if (user.type == null) {
            CLog.d(TAG, "isIshow user.type == null");
            return false;
        }
        if (user.type.contains("5")) {
            return true;
        }
        return false;
    }

    /**
     * 把各绑定标志拼成类型字符串，没有任何绑定时返回"0"
     */
    public String getUserType(UserType userType) {
        // Null input returns null rather than "0".
        if (userType == null) {
            return null;
        }
        // Digits are appended in fixed order, so mobile, Weibo and WeChat flags give "134".
        String type = "";
        if (userType.is_mobile != 0) {
            type = "1";
        }
        if (userType.is_qq != 0) {
            type += "2";
        }
        if (userType.is_weibo != 0) {
            type += "3";
        }
        if (userType.is_wechat != 0) {
            type += "4";
        }
        if (userType.is_ishow != 0) {
            type += "5";
        }
        // With no flag set the result is "0", which isGuestUser treats as a guest.
        if (type.length() == 0) {
            return "0";
        }
        return type;
    }
}
