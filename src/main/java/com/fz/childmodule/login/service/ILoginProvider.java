/*
 * Contract of the login module's service, reachable through ARouter as an IProvider. It covers
 * storing, reading and refreshing the current user, logging out, and guest checks with or without
 * a prompt. It also supplies Intents for the login, bind-phone, reset-password and complete-info
 * screens, shows the login dialog, and handles one-click login.
 */
package com.fz.childmodule.login.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.template.IProvider;

@Keep
public interface ILoginProvider extends IProvider {

    /**
     * Route path under which an implementation is registered. ARouter callers resolve the provider
     * by this exact string.
     */
    public static final String PROVIDER_PATH = "/login/router/moduleLogin/iloginprovider";

    //保存用户信息
    void saveUser(User user);

    //获取当前用户
    User getUser();

    //刷新用户
    void refreshUser();

    void refreshUser(boolean isNeedCallBack);

    //登陆失效,再次请求
    void logOut();

    //是否为游客模式，不提示
    boolean isGuesterUser();

    //是否为游客模式，根据参数决定是否提示
    boolean isGeusterUser(boolean isNeedTips);

    //是否为游客模式，根据参数决定是否提示
    boolean isGeusterUser(Context context, boolean isNeedTips);

    //获取假数据游客用户缓存
    User getGuesterUser();

    //跳转密码登录
    Intent startLoginWithPwd(Context context, boolean isFinish);

    //跳转验证码登录
    Intent startAuthModileCode(Context context, boolean isFinish);

    //跳转验证码登录界面
    Intent startLoginWithCode(Context context, boolean isFinish);

    //跳转绑定手机号界面
    Intent getBindPhoneActivity(Context context, boolean isFinish, boolean isNeedEnterCode);

    //跳转忘记密码界面
    Intent getResetPwdActivity(Context context);

    //显示登陆框
    void showLoginDialog();

    void showLoginDialog(String text);

    //极光一键登陆
    boolean JGDialogLogin(Context context);

    //设置极光一键登陆是否可用
    void setJGVerifyEnable(boolean enable);

    /**
     * 获取完善信息
     *
     * @param isThirdParty   第三方登陆
     * @param thirdPartyType 第三方登陆类型
     */
    Intent getObligatePhoneActivity(Context context, boolean isThirdParty, int thirdPartyType);

}
