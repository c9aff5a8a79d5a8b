/*
 * Extends the generic list-data presenter over FunDubAlbum with selectAlbum, which takes an int.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FunDubAlbum;
import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface FZFunAlbumListContract$Presenter extends FZListDataContract$Presenter<FunDubAlbum> {
    void selectAlbum(int i);
}
