/*
 * Holds WeChat user profile fields; @Keep stops code shrinking from removing or renaming them.
 */
package com.fz.lib.loginshare.login;

import androidx.annotation.Keep;

@Keep
public class WechatUserInfo {
    public String nickname;
    public int sex;
    public String country;
    public String city;
    public String headimgurl;
}
