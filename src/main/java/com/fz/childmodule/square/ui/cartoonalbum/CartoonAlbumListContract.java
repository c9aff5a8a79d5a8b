package com.fz.childmodule.square.ui.cartoonalbum;

import com.fz.childmodule.square.ui.squareHome.hot.bean.CartoonStarsAlbum;
import com.fz.lib.childbase.FZListDataContract;

/**
 * The albums of a cartoon-star bag, page by page.
 */
public interface CartoonAlbumListContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<CartoonStarsAlbum> {
    }
}
