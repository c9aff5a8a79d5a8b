/*
 * Data holder for a user's wallet account: available balance, withdrawn amount and withdrawal
 * account. The presenter places it first in the wallet list, above the bills, on the first page.
 */
package com.fz.childmodule.mine.wallet;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

/**
 * Description 用户账户信息
 */
@Keep
public class FZAccountBean implements IKeep {
    public float available; //	可用余额
    public float withdraws; //	提现金额
    public String with_account; //	提现账号

    /**
     * Lists all three fields, with the account string in single quotes.
     */
    @Override
    public String toString() {
        return "FZAccountBean{" +
                "available=" + available +
                ", withdraws=" + withdraws +
                ", with_account='" + with_account + '\'' +
                '}';
    }
}
