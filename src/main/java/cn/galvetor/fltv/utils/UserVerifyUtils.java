/*
 * Checks the caller's app and user credentials against the values cached in shared preferences and
 * refreshes the cache where they differ. It then requests a signed user token from the server. On
 * success, the token, server user id and expiry are committed to preferences and copied into
 * BaseApplication before the IBribery callback receives the raw data.
 */
package cn.galvetor.fltv.utils;

import android.text.TextUtils;
import android.util.Log;

import cn.galvetor.fltv.application.BaseApplication;
import cn.galvetor.fltv.bean.TVInfBean;
import cn.galvetor.fltv.impl.IBribery;
import cn.galvetor.fltv.net.HttpCallBack;
import cn.galvetor.fltv.net.HttpUtils;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * 用户验证初始化
 */
public class UserVerifyUtils {

    /**
     * Reports only through bribery; every path below ends in a call to it, directly or through
     * getBaseParams.
     */
    public static void verifyInfo(String appId, String appSecret, String userName, String userId, String uAvatar, IBribery bribery) {
        Log.i("直播初始化参数： ","userId:"+userId+"appId:"+appId+"userName:"+userName+"userAvatar:"+uAvatar);
        // All five arguments must be non-empty, and a failure is reported before anything is
        // cached.
        if (TextUtils.isEmpty(appId)||TextUtils.isEmpty(appSecret)||TextUtils.isEmpty(userName)||TextUtils.isEmpty(userId)||TextUtils.isEmpty(uAvatar)){
            bribery.onProgress("参数不完整，直播课初始化失败！");
            return;
        }
        SharedPreferencesUtils sp=SharedPreferencesUtils.getInstance();
        //用户信息校验 userId
        String spUserId = sp.getString("INFO_UID",null);
        String spAppId =sp.getString("INFO_APP_ID",null);
        String spAppSecret = sp.getString("INFO_APP_SECRET",null);
        String spUserName = sp.getString("INFO_NAME",null);
        String spUserAvatar = sp.getString("INFO_AVATAR",null);
        // A missing cached field, or a changed user id, app id or secret, rewrites all five cached
        // values.
        if (TextUtils.isEmpty(spUserId)||!spUserId.equals(userId)||TextUtils.isEmpty(spAppId)||!spAppId.equals(appId)||TextUtils.isEmpty(spAppSecret)||!spAppSecret.equals(appSecret)||TextUtils.isEmpty(spUserName)||TextUtils.isEmpty(spUserAvatar)){
            // Each sp.commit call writes immediately, one write per key.
            sp.commit("INFO_APP_ID",String.valueOf(appId));//以发起请求的四个参数为基准，与缓存不一致需重新请求更改缓存
            sp.commit("INFO_APP_SECRET",appSecret);
            sp.commit("INFO_UID",String.valueOf(userId));
            sp.commit("INFO_NAME",userName);
            sp.commit("INFO_AVATAR",uAvatar);
            getBaseParams(appId,appSecret, userId,bribery);
            return;
        }
        // A changed name or avatar is cached and a token is then requested.
        if (!spUserName.equals(userName)){//校对名字
            sp.commit("INFO_NAME",userName);
            getBaseParams(appId,appSecret,userId,bribery);
            return;
        }
        if (!spUserAvatar.equals(uAvatar)){//校对头像
            sp.commit("INFO_AVATAR",uAvatar);
            getBaseParams(appId,appSecret,userId,bribery);
            return;
        }
        //token 校验
        String spToken = sp.getString("INFO_TOKEN",null);
        // Past the cache checks, every remaining branch still requests a token, whether or not a
        // token and expiry are already stored.
        if (TextUtils.isEmpty(spToken)){
            getBaseParams(appId,appSecret,userId,bribery);
            return;
        }
        //token过期时间，记录后重新获取token
        String spTokenExpire=sp.getString("INFO_EXPIRE_TIME",null);
        if (TextUtils.isEmpty(spTokenExpire)){
            getBaseParams(appId,appSecret,userId,bribery);
            return;
        }else{
            // systemTime and spTokenExpire are only logged; no comparison decides the branch.
            long systemTime = System.currentTimeMillis()/1000;
            Log.i("直播token失效校对：","当前时间戳："+systemTime+"失效时间戳："+spTokenExpire);
            getBaseParams(appId,appSecret,userId,bribery);
        }
    }

    /**
     * 获取请求参数
     */
    private static void getBaseParams(String appId, final String appSecret, final String userId, final IBribery bribery) {
        // Time is in seconds, not milliseconds, so 5,500 ms becomes 5. The same value goes into
        // both the sign and the timestamp field.
        long times =System.currentTimeMillis() / 1000;
        //签名计算
        String sign = SignUtils.getSign(Long.parseLong(userId),Long.parseLong(appId),appSecret,times);
        RequestParams params = new RequestParams();
        params.put("appid",appId);
        params.put("org_uid",userId);
        params.put("sign",sign);
        params.put("timestamp",String.valueOf(times));
        String url = BaseApplication.HOST_TEXT+"v1/client/user/token";
        HttpUtils.getInstance().serverHttpCallBack(BaseApplication.getContext(),1, url, params, new HttpCallBack() {
            @Override
            public void onHttpCallBack(int code, JSONObject data) {
                // 1001 marks success; any other code is passed to shitData with the data
                // unchanged.
                if (code == 1001) {
                    TVInfBean entityClass = JsonUtils.parseDataToObject(data.toString(),TVInfBean.class);
                    // A response that parses to nothing, or lacks data, is reported as a progress
                    // message instead.
                    if (entityClass != null&&entityClass.data != null) {
                        //初始用户信息刷新
                        // token
                        SharedPreferencesUtils.getInstance().commit("INFO_TOKEN", entityClass.data.token);
                        BaseApplication.token = entityClass.data.token;
                        //id
                        SharedPreferencesUtils.getInstance().commit("INFO_USER_ID",String.valueOf(entityClass.data.id));
                        BaseApplication.userId= String.valueOf(entityClass.data.id);
                        //token过期时间存储
                        SharedPreferencesUtils.getInstance().commit("INFO_EXPIRE_TIME",String.valueOf(entityClass.data.expire_time));
                        bribery.goldData(data);
                    }else {
                        bribery.onProgress("无数据返回");
                    }
                }else{
                    bribery.shitData(code,data);
                }
            }
        });
    }
}
