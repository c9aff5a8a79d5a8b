/*
 * Contract for a list screen whose presenter and view reuse the generic list-data contract with
 * Object items.
 */
package com.fz.childmodule.mine.wallet;

import com.fz.lib.childbase.FZListDataContract;

public interface FZMyWalletContract {
    interface Presenter extends FZListDataContract.Presenter<Object> {
    }

    interface View extends FZListDataContract.View<Presenter> {
    }
}
