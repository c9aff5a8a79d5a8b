/*
 * Order payload: FZStrateBean's fields plus a teacher URL and a code URL.
 */
package com.fz.childmodule.commonpay.base;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.javabean.FZStrateBean;

@Keep
public class FZVipPayOrder extends FZStrateBean {
    public String addTeacherUrl;
    public String code_url;
}
