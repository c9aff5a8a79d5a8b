/*
 * Pairs the purchased album list's view and presenter in MVP, binding only the shared list
 * contract to FZPurchasedAlbum.
 */
package com.fz.childmodule.mine.purchase.contract;

import com.fz.lib.childbase.FZListDataContract;
import com.fz.childmodule.mine.purchase.model.FZPurchasedAlbum;

/**
 * mvp 契约类
 */
public interface FZPurchasedAlbumContract {
    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<FZPurchasedAlbum> {
    }
}
