package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FunDubAlbum;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract of FZFunAlbumListContract: the pieces FZFunAlbumListContract.Presenter, FZFunAlbumListContract.View gathered as its nested types.
 */
public interface FZFunAlbumListContract {

    /**
     * List presenter for albums with selection by position.
     */
    interface Presenter extends FZListDataContract.Presenter<FunDubAlbum> {
        void selectAlbum(int i);
    }

    /**
     * List view for albums, with nothing beyond the shared list contract.
     */
    interface View extends FZListDataContract.View<FZFunAlbumListContract.Presenter> {
    }
}
