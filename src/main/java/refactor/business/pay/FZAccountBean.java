/*
 * Holds the account reply's balance figures. FZPayPresenter reads only available from it, and
 * toString prints all three fields.
 */
package refactor.business.pay;

import refactor.common.base.FZBean;

public class FZAccountBean implements FZBean {
    public float available;
    public float withdraws;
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
