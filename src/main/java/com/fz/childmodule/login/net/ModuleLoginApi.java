/*
 * Turns login, registration, binding and verification actions into INetApi requests. Each method
 * packs its arguments into a fresh string map or query values and returns the INetApi Observable
 * untouched, so callers subscribe and read the FZResponse themselves. The INetApi instance is made
 * once per object, in the constructor, from the module-wide network provider. Several login calls
 * attach a JSON device description from getDeviceInfo under the device key. Most methods first ask
 * PatchProxy whether a hot patch handles the call, and if so they return its result instead of
 * running the body.
 */
package com.fz.childmodule.login.net;

import com.fz.childmodule.login.reset_password.bean.ResetPwdResult;
import android.annotation.SuppressLint;
import android.content.Context;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.utils.OpensslPrivateDecryptUtils;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ModuleLoginApi {
    /**
     * Hot-patch hook read by the PatchProxy checks; while it holds no patch the checks report
     * unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once by the module's network provider in the constructor, and used by every request
     * method below.
     */
    public INetApi netApi;

    public ModuleLoginApi() {
        netApi = LoginProviderManager.getInstance().mINetProvider.createApi(INetApi.class);
    }

    /**
     * 调用获取手机验证码
     *
     * @param mobile   手机号
     * @param if_voice 是否语音验证码
     * @param type     验证码类型
     */
    public Observable<FZResponse> sendMobileCode(String mobile, int if_voice, String type, String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, new Integer(if_voice), type, uid}, this, changeQuickRedirect, false, 7933, new Class[]{String.class, Integer.TYPE, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        LoginProviderManager.getInstance().getApplication();
        OpensslPrivateDecryptUtils.decrypt(mobile);
        // The int voice flag becomes its decimal text, e.g. 1 becomes "1", and the arguments are
        // reordered into getMobileCode's order: mobile, type, voice flag, uid.
        return netApi.getMobileCode(mobile, type, String.valueOf(if_voice), uid);
    }

    public Observable<FZResponse> removeThirdBundling(String thirdType, String mobile, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{thirdType, mobile, code}, this, changeQuickRedirect, false, 7940, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> map = new HashMap<>();
        // Appending an empty string turns a null thirdType into the text null rather than a null
        // map value.
        map.put("type", thirdType + "");
        map.put("reserveMobile", mobile);
        map.put("code", code);
        return netApi.removeThirdBundling(map);
    }

    /**
     * 刷新用户数据
     */
    public Observable<FZResponse<User>> loadUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7943, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return netApi.refreshUser();
    }

    public Observable<FZResponse> removeMobile(String mobile, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, code}, this, changeQuickRedirect, false, 7944, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> map = new HashMap<>();
        map.put("reserveMobile", mobile);
        map.put("code", code);
        return netApi.removeMobile(map);

    }

    @SuppressLint("MissingPermission")
    public final String getDeviceInfo(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7948, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Builds a JSON object and returns its string form, which the login calls nest as one
        // string value under the device key.
        JSONObject json = new JSONObject();
        try {

            // A null id is replaced so that the deviceId key is always present.
            String deviceId = Utils.getUuid(context);

            json.put("deviceId", deviceId != null ? deviceId : "");

            // The remaining three keys all get this same value, so the JSON keeps a fixed set of
            // four keys.
            String sm = "";
            json.put("android_id", sm);
            json.put("imsi", sm);
            json.put("mac", sm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Binds a third-party account to the signed-in user.
     */
    public Observable<FZResponse> bindAccount(String token, String type, String authUrl) {
        // Sends the third-party token with its type and auth URL; the response has no typed
        // payload, so callers only read the envelope.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("type", type);
        map.put("auth_url", authUrl);
        return netApi.bindThirdBundling(map);
    }

    /**
     * Logs in with the phone number and the verification code sent to it.
     */
    public Observable<FZResponse<User>> codeLogin(String mobile, String code, Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        // Unlike login, code login identifies the device with the full JSON from getDeviceInfo
        // rather than a device token.
        map.put("device", getDeviceInfo(context));
        return netApi.codeLogin(map);
    }

    /**
     * Logs in with the phone number and password (already encoded by the caller).
     */
    public Observable<FZResponse<User>> login(String mobile, String password, String deviceToken) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        // The device_token is sent exactly as the caller gives it, and no device JSON is added on
        // this path.
        map.put("device_token", deviceToken);
        return netApi.login(map);
    }

    /**
     * Logs in with a third-party (QQ, Weibo, WeChat) account.
     */
    public Observable<FZResponse<User>> loginThirdParty(Context context, String openId, String type, String nickname,
                                                        String authUrl, String avatar, String unionId) {
        Map<String, String> map = new HashMap<>();
        map.put("openid", openId);
        map.put("type", type);
        map.put("nickname", nickname);
        map.put("auth_url", authUrl);
        map.put("avatar", avatar);
        map.put("unionid", unionId);
        // Every field goes in as given, so a null nickname or avatar becomes a null map value.
        map.put("device", getDeviceInfo(context));
        return netApi.thirdLogin(map);
    }

    /**
     * Binds a phone number, checked by its code, to a new third-party account.
     */
    public Observable<FZResponse<User>> bindThirdMobile(String mobile, String code, Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("device", getDeviceInfo(context));
        // Posts to thirdBindMobile; bindPhone below posts to bindMobile with a nickname, password
        // and task flag instead of device data.
        return netApi.thirdBindMobile(map);
    }

    /**
     * Registers with phone, code, password and nickname, and logs the new user in.
     */
    public Observable<FZResponse<User>> setLogin(Context context, String mobile, String password, String nickname, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("nickname", nickname);
        map.put("code", code);
        map.put("device", getDeviceInfo(context));
        return netApi.register(map);
    }

    /**
     * Binds a phone number (checked by its code) to the signed-in user.
     */
    public Observable<FZResponse<User>> bindPhone(String nickname, String password, String mobile, String code, boolean isTask) {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("password", password);
        map.put("mobile", mobile);
        map.put("code", code);
        // The boolean is sent as text: true becomes "1", false becomes "0".
        map.put("is_task", isTask ? "1" : "0");
        return netApi.bindMobile(map);
    }

    /**
     * Verifies the user's real-name phone number with its code.
     */
    public Observable<FZResponse<User>> authMobile(String uid, String mobile, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("mobile", mobile);
        map.put("code", code);
        return netApi.authMobile(map);
    }

    /**
     * Sets a new password for the phone number, checked by its code.
     */
    public Observable<FZResponse<ResetPwdResult>> findPwd(String mobile, String code, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        // This is the only call here whose payload is ResetPwdResult rather than User.
        return netApi.resetPassword(map);
    }

    /**
     * Saves the grade and nickname given when completing the profile.
     */
    public Observable<FZResponse<User>> submitUserInfo(int grade, String nickname) {
        Map<String, String> map = new HashMap<>();
        // The grade is sent as decimal text, e.g. 3 becomes "3", and editMember's response carries
        // a User.
        map.put("grade", String.valueOf(grade));
        map.put("nickname", nickname);
        return netApi.editMember(map);
    }
}
