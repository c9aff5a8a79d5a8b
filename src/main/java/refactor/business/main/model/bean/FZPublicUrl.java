/*
 * Holder for URLs sent by the server. Most are private with plain getters, while a few public
 * fields are read directly.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZPublicUrl implements FZBean {

    private String deposit_url;
    private String report_url;
    private String group_use_explain_url;
    public String youzan_url;
    private String class_url;
    private String sign_url;
    private String microphone_url;
    private String ranking_url;
    private String vip_rights_url;
    private String vip_deposit_url;
    public String vip_help_url;
    public String match_introduce;
    public String match_agreement;
    public String match_apply;

    public String getDeposit_url() {
        return deposit_url;
    }



    public String getReport_url() {
        return report_url;
    }

    public String getGroup_use_explain_url() {
        return group_use_explain_url;
    }

    public String getClass_url() {
        return class_url;
    }

    public String getSign_url() {
        return sign_url;
    }

    public String getMicrophone_url() {
        return microphone_url;
    }

    public String getRanking_url() {
        return ranking_url;
    }

    public String getVip_rights_url() {
        return vip_rights_url;
    }

    public String getVip_deposit_url() {
        return vip_deposit_url;
    }

    /**
     * Returns vip_help_url, which is also reachable as a public field.
     */
    public String getRechargeExplainUrl() {
        return vip_help_url;
    }
}
