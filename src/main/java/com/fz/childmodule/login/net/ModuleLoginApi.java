package com.fz.childmodule.login.net;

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

/**
 * Thin wrapper that turns typed arguments into the maps and query values INetApi expects.
 */
public class ModuleLoginApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    public INetApi netApi;

    public ModuleLoginApi() {
        // The API is created once per instance, so the provider manager must already hold an
        // mINetProvider before this constructor runs.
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
        // Every method starts with this patch check; when a patch is supported its result is
        // returned and the body below is skipped entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, new Integer(if_voice), type, uid}, this, changeQuickRedirect, false, 7933, new Class[]{String.class, Integer.TYPE, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        LoginProviderManager.getInstance().getApplication();
        // The return value is dropped, so the plain mobile string is what gets sent below.
        OpensslPrivateDecryptUtils.decrypt(mobile);
        // if_voice is sent in text form, for example 0 becomes "0".
        return netApi.getMobileCode(mobile, type, String.valueOf(if_voice), uid);
    }

    public Observable<FZResponse> removeThirdBundling(String thirdType, String mobile, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{thirdType, mobile, code}, this, changeQuickRedirect, false, 7940, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> map = new HashMap<>();
        // Appending an empty string only turns thirdType into text; a null thirdType becomes
        // "null".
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

    /**
     * Returns a JSON string. Only deviceId holds a real value; android_id, imsi and mac are always
     * empty strings.
     */
    @SuppressLint("MissingPermission")
    public final String getDeviceInfo(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7948, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        JSONObject json = new JSONObject();
        try {

            String deviceId = Utils.getUuid(context);

            // A null id is written as an empty string so the key is always present.
            json.put("deviceId", deviceId != null ? deviceId : "");

            String sm = "";
            json.put("android_id", sm);
            json.put("imsi", sm);
            json.put("mac", sm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
