/*
 * Static shortcuts that open the login module's screens through ARouter by route path. Each method
 * builds a route from one of the path constants, adds any extras, and navigates. toEnterCode and
 * toCompleteInfo navigate from a given Activity with request code 100, so their results come back
 * to that Activity. The rest start their screen without expecting a result. Every method first
 * gives PatchProxy the chance to take over the call.
 */
package com.fz.childmodule.login.service;

import android.app.Activity;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ModuleLoginRouter {

    /**
     * Route paths. Each must equal the path the target screen is registered under in ARouter,
     * since navigation is resolved by these strings.
     */
    public static final String MODULE_LOGIN_CODE = "/login/router/code"; // 登陆验证码
    public static final String MODULE_LOGIN_PWD = "/login/router/password"; // 登录密码
    public static final String MODULE_LOGIN_ENTER_CODE = "/login/router/enter_code";
    public static final String MODULE_LOGIN_FIND_PWD = "/login/router/find_pwd";
    public static final String MODULE_LOGIN_COMPLETE_INFO = "/login/router/complete_info"; // 完善信息
    public static final String MODULE_LOGIN_THIRD_NEW_USER_BIND_PHONE = "/login/router/third_new_user_bind_phone";
    public static final String MODULE_LOGIN_OBLIGATE_PHONE = "/login/router/obligate_phone";
    public static final String MODULE_LOGIN_LOGIN_WITHOUT_PWD = "/login/router/login_without_pwd";

    public static final String KEY_IS_NEED_BACK = "isNeedBack";
    public static final String KEY_IS_JUMP_TO_MAIN = "is_jump_to_main";

    public static final String KEY_IS_TASK = "is_task";

    /**
     * Static hook passed to each PatchProxy.proxy call; when a call reports isSupported, the
     * navigation below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 启动账号密码界面
     */
    public static void startLoginActivityWithPassword() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8040, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build(MODULE_LOGIN_PWD).navigation();
    }

    public static void toFindPwd() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build(MODULE_LOGIN_FIND_PWD).navigation();
    }

    public static void startLoginWithCode() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build(MODULE_LOGIN_CODE).navigation();
    }

    /**
     * Passes the mobile number and the bind-phone flag as the extras key_mobile and
     * key_is_bind_phone. navigation(activity, 100) starts the screen for a result, which returns
     * to that activity under request code 100.
     */
    public static void toEnterCode(String mobile, Activity activity, boolean isBindPhone) {
        if (PatchProxy.proxy(new Object[]{mobile, activity, new Byte(isBindPhone ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8043, new Class[]{String.class, Activity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance()
                .build(MODULE_LOGIN_ENTER_CODE)
                .withString("key_mobile", mobile)
                .withBoolean("key_is_bind_phone", isBindPhone)
                .navigation(activity, 100);
    }

    public static void thirdNewUserBindPhone() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build(MODULE_LOGIN_THIRD_NEW_USER_BIND_PHONE).navigation();
    }

    public static void loginWithOutPwd() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8045, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build(MODULE_LOGIN_LOGIN_WITHOUT_PWD).navigation();
    }

    /**
     * isThirdType and type go out as key_is_third_login_type and key_tie_up_third_type. With no
     * context given, ARouter starts the screen without expecting a result.
     */
    public static void obligatePhone(boolean isThirdType, int type) {
        if (PatchProxy.proxy(new Object[]{new Byte(isThirdType ? (byte) 1 : (byte) 0), new Integer(type)}, null, changeQuickRedirect, true, 8046, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build(MODULE_LOGIN_OBLIGATE_PHONE)
                .withBoolean("key_is_third_login_type", isThirdType)
                .withInt("key_tie_up_third_type", type)
                .navigation();
    }

    /**
     * Uses the same request code 100 as toEnterCode, so a caller that handles both must tell them
     * apart by other means. nickName travels as the nickName extra.
     */
    public static void toCompleteInfo(Activity activity, String nickName) {
        if (PatchProxy.proxy(new Object[]{activity, nickName}, null, changeQuickRedirect, true, 8047, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build(MODULE_LOGIN_COMPLETE_INFO)
                .withString("nickName", nickName)
                .navigation(activity, 100);
    }

}
