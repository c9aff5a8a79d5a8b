package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.Albumdetail;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Guess-album list contract that reuses the generic list data contract with album detail items.
 */
public interface FZGuessAlbumInterface {
    interface View extends FZListDataContract.View<Presenter> {

    }

    interface Presenter extends FZListDataContract.Presenter<Albumdetail> {
        /** Takes the album off the list and tells the server the user is not interested. */
        void removeAlbum(String album);
    }
}
