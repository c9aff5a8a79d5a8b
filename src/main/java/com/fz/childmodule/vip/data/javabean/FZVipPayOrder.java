/*
 * Declares no members of its own; all of its state comes from FZStrateBean.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.javabean.FZStrateBean;

public class FZVipPayOrder extends FZStrateBean {
}
