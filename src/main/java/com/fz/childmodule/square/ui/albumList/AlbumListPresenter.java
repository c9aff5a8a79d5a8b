package com.fz.childmodule.square.ui.albumList;

import com.fz.childmodule.square.net.SquareModel;
import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

/**
 * Loads the albums found for a search keyword, page by page, into the list the view's adapter
 * wraps.
 */
public class AlbumListPresenter extends FZListDataPresenter<AlbumListConstract.View, SquareModel, VideoSearch.Album> implements AlbumListConstract.Presenter {
    public String keyword;

    public AlbumListPresenter(AlbumListConstract.View view, String keyword) {
        super(view, new SquareModel());
        this.keyword = keyword;
        pageSize = 20;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    protected void loadData() {
        // Without a keyword there is nothing to search: the list shows empty.
        if (keyword == null) {
            handleData(null);
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.api.searchAlbums(keyword, String.valueOf(pageOffset), String.valueOf(pageSize)),
                new FZNetBaseSubscriber<FZResponse<List<VideoSearch.Album>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<VideoSearch.Album>> response) {
                        super.onSuccess(response);
                        onResponse(response);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        onError(msg);
                    }
                }));
    }
}
