/*
 * Adds a title bar height query to the base pay view.
 */
package com.fz.childmodule.commonpay.vip;

import com.fz.module.common.pay.base.BasePayContract$View;

public interface VipPayContract$View extends BasePayContract$View {

    int getTitleBarHeight();
}
