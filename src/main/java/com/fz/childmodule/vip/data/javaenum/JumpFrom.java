/*
 * String constants naming the VIP page a jump came from; @StringDef restricts annotated strings to
 * these two.
 */
package com.fz.childmodule.vip.data.javaenum;

import androidx.annotation.StringDef;

@StringDef({JumpFrom.VIP_CENTER, JumpFrom.VIP_HOME})
public @interface JumpFrom {

    //会员中心
    String VIP_CENTER = "会员中心";

    //会员主页
    String VIP_HOME = "会员主页";

}
