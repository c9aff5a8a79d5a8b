/*
 * Holds a WeChat access token and openid; @Keep stops code shrinking from removing or renaming the
 * fields.
 */
package com.fz.lib.loginshare.login;

import androidx.annotation.Keep;

@Keep
public class WechatAuthInfo {
    public String access_token;
    public String openid;
}
