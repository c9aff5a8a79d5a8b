/*
 * Holds a WeChat user's profile as public strings plus string lists, serializable, with no logic
 * of its own; sex is a String, so compare it as text such as "1", not as a number.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 微信用户信息
 */
public class WeChatUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    //普通用户的标识，对当前开发者帐号唯一
    public String openid;

    //普通用户昵称
    public String nickname;

    //普通用户性别，1为男性，2为女性
    public String sex;

    //普通用户个人资料填写的省份
    public String province;

    //普通用户个人资料填写的城市
    public String city;

    //国家，如中国为CN
    public String country;

    //用户头像，最后一个数值代表正方形头像大小（有0、46、64、96、132数值可选，0代表640*640正方形头像），用户没有头像时该项为空。若用户更换头像，原有头像URL将失效。
    public String headimgurl;

    //用户特权信息，json 数组，如微信沃卡用户为（chinaunicom）
    public List<String> privilege;
    public List<String> PRIVILEGE1;

    //微信联合登录UnionId
    public String unionid;
}
