/*
 * Withdrawal account summary with the available balance, the amount being withdrawn and the payout
 * account; toString prints all three.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZAccountBean implements IKeep {

    // 可提现金额
    public float available;
    // 提现处理中的金额
    public float withdraws;
    // 提现账号
    public String with_account;

    @Override
    public String toString() {
        return "FZAccountBean{" +
                "available=" + available +
                ", withdraws=" + withdraws +
                ", with_account='" + with_account + '\'' +
                '}';
    }
}
