/*
 * Loads a member's album in pages of 20 and collects every returned photo in one list that the
 * view's adapter displays. subscribe fetches the page at the current offset. getMorePhotos first
 * moves the offset forward by one page, and a failed request moves it back so the next attempt
 * retries the same page. An empty page or one with fewer than 20 items ends paging, and an empty
 * result with nothing loaded yet shows the empty state.
 */
package refactor.business.me.person_album;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.MeModel;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * @描述 用户相册Presenter
 */
public class FZPersonAlbumPresenter extends FZBasePresenter implements FZPersonAlbumContract.Presenter {

    private MeModel mModel;
    private FZPersonAlbumContract.View2 mView;
    private List<FZPhotoAlbum.FZPhoto> mPhotos = new ArrayList<>();
    private String mMemberId;
    private static final int ROWS = 20;
    private int mStart;

    public FZPersonAlbumPresenter(FZPersonAlbumContract.View2 view, MeModel model, String uid) {
        mView = Preconditions.checkNotNull(view);
        mModel = Preconditions.checkNotNull(model);
        mMemberId = uid;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        getPhotos();
    }

    private void getPhotos() {
        // The offset is captured so that onFail can check whether mStart still matches this
        // request before rolling it back.
        final int start = mStart;
        mSubscriptions.add(RequestHelper.request(mModel.getPhotos(mMemberId, mStart, ROWS), new ResponseCallback<FZResponse<FZPhotoAlbum>>() {
            @Override
            public void onSuccess(FZResponse<FZPhotoAlbum> response) {
                super.onSuccess(response);
                FZPhotoAlbum photoAlbum = response.data;
                if (photoAlbum != null && photoAlbum.lists != null && !photoAlbum.lists.isEmpty()) {
                    // A full page of 20 means more may follow: 20 items keeps load-more on, while
                    // 7 items turns it off.
                    boolean hasMoreData = photoAlbum.lists.size() >= ROWS;
                    mPhotos.addAll(photoAlbum.lists);
                    mView.setHasMoreData(hasMoreData);
                } else {
                    if (mPhotos.isEmpty()) {
                        mView.showEmpty();
                    } else {
                        mView.setHasMoreData(false);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // The first page (start 0) is never rolled back. For example, a failed request at
                // start 40 resets mStart to 20, so the next getMorePhotos asks for 40 again.
                if (start > 0 && mStart == start) {
                    mStart -= ROWS;
                }
                if (mPhotos.isEmpty()) {
                    mView.showError();
                }
            }
        }));
    }

    @Override
    public List<FZPhotoAlbum.FZPhoto> getPhotoList() {
        return mPhotos;
    }

    @Override
    public void getMorePhotos() {
        // The offset advances before the request and is rolled back when the request fails.
        mStart += ROWS;
        getPhotos();
    }
}
