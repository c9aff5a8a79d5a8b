package com.fz.childmodule.square.ui.albumList;

import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract of the full album list for a search keyword (the "more" page of the search results).
 */
public interface AlbumListConstract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<VideoSearch.Album> {
        /** The search keyword whose albums are listed. */
        String getKeyword();
    }
}
