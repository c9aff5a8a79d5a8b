/*
 * Pages through album search results for one search key, 20 rows at a time, and collects them in a
 * list that the view reads through getAlbumList. subscribe resets the offset and the list, then
 * asks for the first page. loadMore moves the offset forward and asks for the next page. Each
 * success appends the page and tells the view whether more pages may follow. A failure moves the
 * offset back so a retry asks for the same page, and a null search key shows the empty state
 * without any request.
 */
package refactor.business.main.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.contract.FZAlbumListContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.model.bean.FZVideoSearch;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * 书本列表
 */
public class FZAlbumListPresenter extends FZBasePresenter implements FZAlbumListContract.Presenter {

    private FZAlbumListContract.AlbumListView mView;
    private MainModel mModel;
    private int mStart;
    /**
     * Page size, and also the hasMore threshold: a page of exactly 20 reports more pages, while a
     * shorter page reports the end.
     */
    private static final int ROWS = 20;
    private List<FZVideoSearch.Album> mAlbumList = new ArrayList<>();
    private String mSearchKey;

    public FZAlbumListPresenter(FZAlbumListContract.AlbumListView view, MainModel model, String searchKey) {
        mView = Preconditions.checkNotNull(view);
        mModel = Preconditions.checkNotNull(model);
        mView.setPresenter(this);
        mSearchKey = searchKey;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mView.showLoading();
        mStart = 0;
        mAlbumList.clear();
        loadAlbumList();
    }

    @Override
    public void loadMore() {
        // The offset moves before the request is sent, and onFail undoes it; for example 20
        // becomes 40, then drops back to 20 if that request fails.
        mStart += ROWS;
        loadAlbumList();
    }

    @Override
    public List<FZVideoSearch.Album> getAlbumList() {
        return mAlbumList;
    }

    private void loadAlbumList() {
        if (mSearchKey != null) {
            mSubscriptions.add(RequestHelper.request(mModel.searchAlbums(mSearchKey, mStart + "",
                    ROWS + ""), new ResponseCallback<FZResponse<List<FZVideoSearch.Album>>>() {
                @Override
                public void onSuccess(FZResponse<List<FZVideoSearch.Album>> response) {
                    super.onSuccess(response);
                    List<FZVideoSearch.Album> list = response.data;
                    if (list != null && !list.isEmpty()) {
                        // For example, 20 albums returned gives hasMore true, while 7 gives false.
                        boolean hasMore = list.size() >= ROWS;
                        mAlbumList.addAll(list);
                        mView.setHasMore(hasMore);
                    } else if (mAlbumList.isEmpty()) {
                        mView.showEmpty();
                    } else {
                        mView.setHasMore(false);
                    }
                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    // The guard keeps the offset from going below zero when the first page fails:
                    // mStart 0 stays 0.
                    if (mStart >= ROWS) {
                        mStart -= ROWS;
                    }
                    mView.showError();
                }
            }));
        } else {
            mView.showEmpty();
        }
    }
}
