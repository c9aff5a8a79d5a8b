/*
 * Account balance and call time for talks, plus text, picture and link for sharing.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class TalkMoney implements Serializable, IKeep {

	public float money;// 账户余额
	public int call_time;
    public String share_title;
    public String share_content;
    public String share_pic;
    public String share_url;

}
