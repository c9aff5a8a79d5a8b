/*
 * Holder of page links and link prefixes filled from a request, with one nested FZMagicGammaData
 * for the magic lesson pages. Fields are public, so callers may read them directly or through the
 * getters, each of which only returns one field. A few getters use names unlike their fields, and
 * toString prints only some of the fields. Unlike FZMagicGammaData, it does not implement
 * Serializable.
 */
package com.fz.lib.childbase.data.javabean;

import com.fz.lib.childbase.data.IKeep;

/**
 * desc   : 存放请求的 信息
 */

public class FZPublicUrl implements IKeep {

    /**
     * ai、app课程介绍连接
     */
    public String installPolicy;
    /**
     * ai积分帮助
     */
    public String youzan_url;
    /**
     * 教材动画 加老师介绍
     */
    public String addTeacherPrefix;
    /**
     * 教材动画 知识卡片前缀
     */
    public String knowledgeCardPrefix;
    /**
     * 敏感词
     */
    public String sensitive_word;
    /**
     * 隐私协议
     */
    public String privacyProtectGuide;

    /**
     * 儿童隐私协议
     */
    public String childPrivacyPolicy;
    /**
     * 布洛伽大赛介绍
     */
    public String match_introduce;
    /**
     * 布洛伽大赛协议
     */
    public String match_agreement;
    /**
     * 布洛伽大赛报名
     */
    public String match_apply;
    /**
     * 学校课程购买咨询
     */
    public String purchaseConsultation;
    /**
     * 魔法小课马尔介绍
     */
    public String magicMall;
    /**
     * 魔法小课页面
     */
    public FZMagicGammaData magicGamma;

    /**
     * 学校数据指数申请Url
     */
    public String institution_index_apply_url;

    /**
     * 学校物料申请Url
     */
    public String institution_material_apply_url;

    /**
     * 麦克风
     */
    public String microphone_url;


    /**
     * AI报告
     */
    public String report_url;

    /**
     * 排行榜
     */
    public String ranking_url;

    /**
     * 押金
     */
    public String deposit_url;

    /**
     * 存存礼
     */
    public String sign_url;

    /**
     * 班级帮助
     */
    public String class_url;

    /**
     * 积分帮助
     */
    public String credit_help_url;

    /**
     * 家长圈说明页
     */
    public String group_use_explain_url;

    /**
     * 家长圈背景头图
     */
    public String group_background_url;

    /**
     * Read by getFaq_url. Like credit_help_url, feedback_url and the institution and group-apply
     * links, it is left out of toString.
     */
    public String faq_url;

    /**
     * ai课程vip页面
     */
    public String vip_rights_url;

    /**
     * ai课程礼物介绍
     */
    public String gift_introduce_url;

    /**
     * 怎样获取钻石
     */
    public String how_to_get_diamonds_url;

    /**
     * vip用途说明
     */
    public String vip_use_url;

    /**
     * vip押金
     */
    public String vip_deposit_url;
    /**
     * 充值说明
     */
    public String vip_help_url;

    /**
     * 教师认证
     */
    public String teacher_auth_url;

    /**
     * 家长圈申请教师
     */
    public String group_teacher_apply_url;

    /**
     * 申请反馈
     */
    public String feedback_url;

    /**
     * Getters from here on each return one field unchanged, so any link never filled comes back
     * null.
     */
    public String getRanking_url() {
        return ranking_url;
    }

    public String getReport_url() {
        return report_url;
    }

    public String getDeposit_url() {
        return deposit_url;
    }

    public String getSign_url() {
        return sign_url;
    }

    public String getClass_url() {
        return class_url;
    }

    public String getCredit_help_url() {
        return credit_help_url;
    }


    public String getFaq_url() {
        return faq_url;
    }

    public String getVip_rights_url() {
        return vip_rights_url;
    }

    public String getGroup_use_explain_url() {
        return group_use_explain_url;
    }

    public String getMicrophone_url() {
        return microphone_url;
    }

    /**
     * Returns gift_introduce_url, although the getter name differs from the field.
     */
    public String getGiftExplain() {
        return gift_introduce_url;
    }

    /**
     * Returns vip_use_url.
     */
    public String getVipUserUrl() {
        return vip_use_url;
    }

    public String getVip_deposit_url() {
        return vip_deposit_url;
    }

    /**
     * Returns vip_help_url, the recharge explanation link named in that field's comment.
     */
    public String getRechargeExplainUrl() {
        return vip_help_url;
    }

    /**
     * Prints 17 link fields, from deposit_url through teacher_auth_url. magicGamma, the two
     * privacy links, faq_url, credit_help_url, feedback_url and the institution links do not
     * appear.
     */
    @Override
    public String toString() {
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
