/*
 * Holds the account balance value parsed from the balance response.
 */
package com.fz.childmodule.commonpay.bean;

import com.fz.module.common.pay.data.IKeep;

public class BalanceEntity implements IKeep {

    /**
     * 余额
     */
    public float available;
}
