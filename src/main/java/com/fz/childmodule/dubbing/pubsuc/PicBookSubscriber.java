/*
 * Receives the picture-book list requested by PublishSuccessPresenter.subscribe and passes at most
 * nine books to the presenter's view. The book whose id matches the current dubbing preview is
 * removed first. An empty response leaves the view untouched, and onFail defers to the base
 * subscriber.
 */
package com.fz.childmodule.dubbing.pubsuc;

import com.fz.childmodule.dubbing.data.bean.PicBookSingleEntity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PicBookSubscriber extends FZNetBaseSubscriber<FZResponse<List<PicBookSingleEntity>>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gives this subscriber access to the view and to dubbingPreview, the source of the id to
     * exclude.
     */
    public final PublishSuccessPresenter presenter;

    public PicBookSubscriber(PublishSuccessPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String error) {
        // When a replacement is registered on changeQuickRedirect, PatchProxy runs it and this
        // method returns without its own logic; the same guard opens most methods below.
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 6037, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFail(error);
    }

    @Override
    public void onSuccess(FZResponse<List<PicBookSingleEntity>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6036, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // response.data must be non-null, because isEmpty is called on it directly.
        if (!response.data.isEmpty()) {
            // leave out the picture book that was just dubbed
            ArrayList<PicBookSingleEntity> mDatas = new ArrayList<>();
            for (int i = 0; i < response.data.size(); i++) {
                // equals is called on picBook_Id, so that id must be non-null; entries with a
                // matching id are skipped.
                if (!presenter.dubbingPreview.picBook_Id.equals(response.data.get(i).id)){
                    mDatas.add(response.data.get(i));
                }
            }
            // If every entry was filtered out, an empty list is still shown. With 12 books and one
            // match, 11 remain and only indices 0 to 8 are passed on.
            if (mDatas.size()<=9){
                presenter.view.showPicBooks(mDatas);
            }else {
                ArrayList<PicBookSingleEntity> firstNine = new ArrayList<>();
                for(int i=0;i<9;i++){
                    firstNine.add(mDatas.get(i));
                }
                presenter.view.showPicBooks(firstNine);
            }
        }
    }
}
