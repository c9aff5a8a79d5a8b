/*
 * Drives login, logout and authorization of the Justalk client for the current user id, and
 * reports the results to the two listeners given to the constructor, either of which may be null.
 * login and logout only start a request; most results arrive later as local broadcasts.
 * registerReceivers must therefore run first for onLoginOk, failure code 0 or logout codes 1 and 2
 * to reach the listeners. When the client asks for authorization, the nonce from that broadcast is
 * sent with the user id to the backend, and the returned value is handed to Mtc_UePromptAuthCode.
 */
package com.fz.childmodule.justalk.init;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javabean.JustTalkSignBean;
import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.fz.childmodule.justalk.utils.JustTalkIdCreater;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.justalk.cloud.lemon.MtcApi;
import com.justalk.cloud.lemon.MtcCli;
import com.justalk.cloud.lemon.MtcConstants;
import com.justalk.cloud.lemon.MtcUe;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JustalkLoginControl {
    /**
     * The one receiver for all eight actions; it is null until registerReceivers runs and again
     * after unregisterReceivers.
     */
    private BroadcastReceiver receiver;
    private ILoginJustalkListener loginListener;
    private ILogoutJustalkListener logoutListener;
    /**
     * The last nonce parsed from an authorization broadcast. It is kept across broadcasts, so a
     * failed parse leaves the earlier value, or null, to be sent.
     */
    private String nonce;
    private Context context;

    public JustalkLoginControl(Context context,ILoginJustalkListener listener,ILogoutJustalkListener logoutListener){
        this.loginListener = listener;
        this.logoutListener = logoutListener;
        this.context = context;
    }

    private void onLoginOk() {
        FZLogger.debug("JustalkLoginControl","loginOk..");
        if(loginListener != null){
            loginListener.onLoginOk();
        }

    }

    /**
     * Reports two reason codes at once: 4 when there is no id and 3 when MtcApi.login returns
     * false. A true return only means the attempt started; the outcome comes later through the
     * receiver.
     */
    public void login() {

        String id = JustTalkIdCreater.getJustalkId();
        if(TextUtils.isEmpty(id)){
            if(loginListener != null){
                loginListener.onLoginFailed(4);
            }
            return;
        }
        // The app key is picked by ChildConstants.IS_RELEASE. A JSONException is only printed, so
        // login goes on with whatever keys were already put.
        JSONObject config = new JSONObject();
        try {
            if(ChildConstants.IS_RELEASE){
                config.put("key_app_key",context.getString(R.string.module_justalk_JusTalkCloud_AppKey_Release));
            }else{
                config.put("key_app_key",context.getString(R.string.module_justalk_JusTalkCloud_AppKey_Debug));
            }
            config.put("key_network_address","http:router.justalkcloud.com:8080");
            config.put("key_password","YOUR_JUSTALK_PASSWORD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When the client state reads 1 or 2, the method returns without logging in and without
        // calling any listener, so a caller gets no reply for this call.
        if (MtcCli.Mtc_CliGetState() == 2
                || MtcCli.Mtc_CliGetState() == 1
                || MtcCli.Mtc_CliGetState() == 1){
            FZLogger.debug("JustalkLoginControl","Justalk已登录或已授权，reLogin,"
                    + "MtcCli.Mtc_CliGetState():" + MtcCli.Mtc_CliGetState());
            return;
        }
        boolean ret = MtcApi.login(id, config);
        FZLogger.debug("JustalkLoginControl","reLogin,MtcApi.login:" + ret);
        if (ret) {
            FZLogger.debug("JustalkLoginControl","reLogin,waitting..");
        } else {
            if(loginListener != null){
                loginListener.onLoginFailed(3);
            }
        }
    }

    /**
     * Each action gets its own IntentFilter on the same receiver, and onReceive tells them apart
     * by comparing the action string.
     */
    public void registerReceivers() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                FZLogger.debug("JustalkLoginControl","onReceive..");
                if (intent == null) {
                    return;
                }
                if ("MtcLoginOkNotification".equals(intent.getAction())) {
                    FZLogger.debug("JustalkLoginControl","MtcLoginOkNotification..");
                    onLoginOk();
                }
                else if ("MtcLoginDidFailNotification".equals(intent.getAction())) {
                    FZLogger.debug("JustalkLoginControl","MtcLoginDidFailNotification..");
                    notifyLoginFailed(0);
                }
                else if ("MtcDidLogoutNotification".equals(intent.getAction())) {
                    FZLogger.debug("JustalkLoginControl","MtcDidLogoutNotification..");
                    notifyLogout(2);
                }
                else if ("MtcLogoutedNotification".equals(intent.getAction())) {
                    FZLogger.debug("JustalkLoginControl","MtcLogoutedNotification..");
                    notifyLogout(1);
                }
                else if ("MtcLoginPasswordNotification".equals(intent.getAction())) {
                    FZLogger.debug("JustalkLoginControl","MtcLoginPasswordNotification..");
                }else if("MtcUeAuthorizationRequireNotification".equals(intent.getAction())){
                    FZLogger.debug("JustalkLoginControl","MtcUeAuthorizationRequireNotification..");
                    String userInfo;
                    try {
                        userInfo = intent.getStringExtra("extra_info");
                        // extra_info is parsed as a JSON object. MtcUeUriKey is only logged and
                        // MtcUeAuthNonceKey becomes the nonce; a missing extra, bad JSON or a
                        // missing key ends in the catch below.
                        JSONObject jObj = (JSONObject)new JSONTokener(userInfo).nextValue();
                        FZLogger.debug("JustalkLoginControl","MtcUeAuthorizationRequireNotification,id:"
                                + jObj.getString("MtcUeUriKey"));
                        nonce = jObj.getString("MtcUeAuthNonceKey");
                        FZLogger.debug("JustalkLoginControl","MtcUeAuthorizationRequireNotification,nonce:"+nonce);
                    } catch (Exception e) {
                        // Even after this catch, requestAuthSign still runs with the nonce already
                        // held.
                        e.printStackTrace();
                        FZLogger.debug("JustalkLoginControl","MtcUeAuthorizationRequireNotification,Exception..");
                    }
                    // 请求服务端签名,用nonce完成授权
                    requestAuthSign(nonce);
                }else if("MtcUeAuthorizationExpiredNotification".equals(intent.getAction())){
                    FZLogger.debug("JustalkLoginControl","MtcUeAuthorizationExpiredNotification..");
                    // Expiry and a failed refresh are both handled by asking the SDK to refresh
                    // again, so each refresh failure starts another refresh.
                    MtcUe.Mtc_UeRefreshAuth();
                }else if("MtcUeAuthorizationRefreshDidFailNotification".equals(intent.getAction())){
                    FZLogger.debug("JustalkLoginControl","MtcUeAuthorizationRefreshDidFailNotification..");
                    MtcUe.Mtc_UeRefreshAuth();
                }
            }
        };
        LocalBroadcastManager loginBroadcastManager = LocalBroadcastManager.getInstance(context);
        loginBroadcastManager.registerReceiver(receiver,new IntentFilter("MtcLoginOkNotification"));
        loginBroadcastManager.registerReceiver(receiver,new IntentFilter("MtcLoginDidFailNotification"));
        loginBroadcastManager.registerReceiver(receiver,new IntentFilter("MtcDidLogoutNotification"));
        loginBroadcastManager.registerReceiver(receiver,new IntentFilter("MtcLogoutedNotification"));
        loginBroadcastManager.registerReceiver(receiver,new IntentFilter("MtcLoginPasswordNotification"));
        loginBroadcastManager.registerReceiver(receiver,new IntentFilter("MtcUeAuthorizationRequireNotification"));
        // 授权过期的消息
        loginBroadcastManager.registerReceiver(receiver,new IntentFilter("MtcUeAuthorizationExpiredNotification"));
        loginBroadcastManager.registerReceiver(receiver,new IntentFilter("MtcUeAuthorizationRefreshDidFailNotification"));
    }

    /**
     * One unregisterReceiver call removes the receiver from all eight filters; clearing the field
     * makes a second call do nothing.
     */
    public void unregisterReceivers(){
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Behaves exactly as login, including the early return for client states 1 and 2.
     */
    public void relogin() {
        login();
    }

    /**
     * Only a return other than ZOK is reported here, as reason 0. On ZOK the listener hears later,
     * through the logout broadcasts, as 1 or 2.
     */
    public void logout() {
        int ret = MtcApi.logout();
        FZLogger.debug("JustalkLoginControl","logout,ret:" + ret);
        if (ret == MtcConstants.ZOK) {
            FZLogger.debug("JustalkLoginControl","logout,waitting..");
        } else {
            if(logoutListener != null){
                logoutListener.onLogout(0);
            }
        }
    }

    /**
     * Used only for the login-failure broadcast, reason 0; login passes codes 3 and 4 to the
     * listener directly.
     */
    private void notifyLoginFailed(int reason){
        FZLogger.debug("JustalkLoginControl","loginFailed..");
        if(loginListener != null){
            loginListener.onLoginFailed(reason);
        }
    }

    /**
     * Sends the nonce and the current Justalk id to the backend. On success,
     * entity.data.justalk_tls is passed to Mtc_UePromptAuthCode while the log message is built.
     * onFail only defers to the base class, so no listener learns that the signature request
     * failed.
     */
    private void requestAuthSign(String nonce) {
        FZLogger.debug("JustalkLoginControl","getAuthSign, nonce.." + nonce);

        FZNetBaseSubscription.subscribe(new JustalkNetApi().fetchSignInfo(nonce, JustTalkIdCreater.getJustalkId() ), new FZNetBaseSubscriber<FZResponse<JustTalkSignBean>>() {
            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse<JustTalkSignBean> entity) {
                super.onSuccess(entity);
                FZLogger.debug("JustalkLoginControl","getAuthSign,onSuccess..Mtc_UePromptAuthCode:"
                        + MtcUe.Mtc_UePromptAuthCode(entity.data.justalk_tls));
            }
        });
    }

    /**
     * Carries the broadcast codes 1 and 2; logout hands its own code 0 to the listener directly.
     */
    private void notifyLogout(int reason) {
        if(logoutListener != null){
            logoutListener.onLogout(reason);
        }
    }



}
