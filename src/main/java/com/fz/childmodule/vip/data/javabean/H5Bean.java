/*
 * Holds a set of web page links as plain strings, one per field, such as the help, about, FAQ,
 * sign and ranking pages. No method reads or checks them, so an unassigned field stays null.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

/**
 * describe：h5链接地址
 */

public class H5Bean implements IKeep {
    public String joinus_url;
    public String help_url;
    public String about_url;
    public String match_apply;
    public String match_agreement;
    public String match_introduce;
    public String deposit_url;
    public String youzan_url;
    public String install_url;
    public String sign_url;
    public String vip_use_url;
    public String vip_score_url;
    public String funchat_url;
    public String group_use_url;
    public String bestshow_url;
    public String ranking_url;
    public String sch_ranking_url;
    public String faq_url;
    public String talent_help_url;
}
