/*
 * Carries a set of web page addresses returned together: signing, sharing, reports, class, deposit
 * and group-use explanation pages.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class TalkReportUrl implements Serializable, IKeep {

    public String sign_url;
    public String tch_share_url;
    public String share_url;
    public String report_url;
    public String report_user_url;
    public String class_url;
    public String deposit_url;
    public String group_use_explain_url;
}
