/*
 * Response payload of the password reset, carrying the account's mobile number.
 */
package com.fz.childmodule.login.reset_password.bean;

import androidx.annotation.Keep;

/**
 * description：重置密码请求返回实体
 */
@Keep
public class ResetPwdResult {
    public String mobile;
}
