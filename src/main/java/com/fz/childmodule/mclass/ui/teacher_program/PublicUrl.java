/*
 * Holds a set of page links as plain string fields, exposed partly through getters and partly as
 * public fields. It can be passed through Java serialization, and @Keep stops code shrinking from
 * stripping or renaming it.
 */
package com.fz.childmodule.mclass.ui.teacher_program;

import android.support.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class PublicUrl implements IKeep, Serializable {
    /**
     * Private fields are read only through their getters, and each getter returns the field as
     * stored, possibly null.
     */
    private String deposit_url;//钻石充值页链接
    private String report_url;//学习报告链接
    private String group_use_explain_url;
    private String class_url;//班级页面链接
    private String sign_url;//签到页面链接
    private String microphone_url;
    private String ranking_url;//排行页面链接
    private String vip_rights_url;//会员权益说明
    private String vip_deposit_url;//会员充值页面
    /**
     * Public fields like this one have no getter and are read directly.
     */
    public String match_introduce;//大赛页面
    public String match_agreement;//大赛页面同意协议
    public String match_apply;//大赛页面报名
    private String vip_help_url;
    public String youzan_url;
    public String gift_introduce_url;//礼物说明页面
    public String how_to_get_diamonds_url;
    public String teacher_auth_url;
    public String teacher_url;

    public String getClass_url() {
        return class_url;
    }

    public String getDeposit_url() {
        return deposit_url;
    }

    /**
     * The getter name differs from the field: it returns gift_introduce_url.
     */
    public String getGiftExplain() {
        return gift_introduce_url;
    }

    public String getGroup_use_explain_url() {
        return group_use_explain_url;
    }

    public String getMicrophone_url() {
        return microphone_url;
    }

    public String getRanking_url() {
        return ranking_url;
    }

    /**
     * Returns vip_help_url despite the different name.
     */
    public String getRechargeExplainUrl() {
        return vip_help_url;
    }

    public String getReport_url() {
        return report_url;
    }

    public String getSign_url() {
        return sign_url;
    }

    public String getVip_deposit_url() {
        return vip_deposit_url;
    }

    public String getVip_rights_url() {
        return vip_rights_url;
    }


    @Override
    public String toString() {
        // Debug text labelled FZPublicUrl. A null field prints as null inside the quotes, e.g.
        // class_url='null'.
        return "FZPublicUrl{" +
                "deposit_url='" + deposit_url + '\'' +
                ", report_url='" + report_url + '\'' +
                ", group_use_explain_url='" + group_use_explain_url + '\'' +
                ", class_url='" + class_url + '\'' +
                ", sign_url='" + sign_url + '\'' +
                ", microphone_url='" + microphone_url + '\'' +
                ", ranking_url='" + ranking_url + '\'' +
                ", vip_rights_url='" + vip_rights_url + '\'' +
                ", vip_deposit_url='" + vip_deposit_url + '\'' +
                ", match_introduce='" + match_introduce + '\'' +
                ", match_agreement='" + match_agreement + '\'' +
                ", match_apply='" + match_apply + '\'' +
                ", vip_help_url='" + vip_help_url + '\'' +
                ", youzan_url='" + youzan_url + '\'' +
                ", gift_introduce_url='" + gift_introduce_url + '\'' +
                ", how_to_get_diamonds_url='" + how_to_get_diamonds_url + '\'' +
                ", teacher_auth_url='" + teacher_auth_url + '\'' +
                '}';
    }
}
