package com.fz.childmodule.mine.cdkey;

import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract for redeeming a key; the result reports success, an id and an addClass count.
 */
public interface FZCdKeyActivateContract {
    interface Presenter extends FZListDataContract.Presenter<FZRedeem> {
        /** The code handed to the page when it was opened; may be empty. */
        String getCode();

        void redeem(String code);
    }

    interface View extends FZListDataContract.View<Presenter> {
        void showActivateResult(boolean isSuccess, String id, int addClass);
    }
}
