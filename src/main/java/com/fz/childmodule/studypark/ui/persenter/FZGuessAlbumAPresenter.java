/*
 * Drives a grade-based album list. loadData asks the model for one page of boutique albums for the
 * stored grade, with $1 handling the reply and $2 handling stream errors. removeAlbum drops an
 * album from the local list at once and then asks the server to remove it. addFavoriteAlbum sends
 * the ids the user picked and refreshes once the server accepts them. Paging state (pageOffset,
 * pageSize, hasMore), dataList and mSubscriptions come from the FZListDataPresenter base.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.childmodule.studypark.data.javabean.Albumdetail;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.GuessAlbumFragment;
import com.fz.childmodule.studypark.ui.contracter.FZGuessAlbumInterface;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.data.event.FZEventHomeRefresh;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

public class FZGuessAlbumAPresenter
        extends FZListDataPresenter<GuessAlbumFragment, ParkNetApi, Albumdetail>
        implements FZGuessAlbumInterface.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The grade sent with every page request. In this class only the constructor sets it.
     */
    public int grade;

    public FZGuessAlbumAPresenter(GuessAlbumFragment view, ParkNetApi model, int grade) {
        super(view, model);
        // Registers this presenter with the fragment before any load, so the view can call back
        // into it.
        view.setPresenter(this);
        this.grade = grade;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25173, new Class[0],
                void.class).isSupported) {
            return;
        }
        // The body runs only if neither patch check claims the call. The loading state is shown
        // first, and the request is kept in mSubscriptions.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25174, new Class[0],
                void.class).isSupported) {
            view.showLoading();
            // pageOffset and pageSize from the base pick which page of albums the server returns.
            mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(model.getBoutiqueAlbum(pageOffset, pageSize, grade),
                    new FZGuessAlbumAPresenter$1(this), new FZGuessAlbumAPresenter$2(this)));
        }
    }

    @Override
    public void removeAlbum(String album) {
        if (PatchProxy.proxy(new Object[]{album}, this, changeQuickRedirect, false, 25176,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Linear search for the first item whose numeric id, turned into text, equals album; for
        // example, album "42" matches an item with id 42. A null album never matches, so mPos
        // stays -1.
        int mPos = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (album != null && album.equals(dataList.get(i).id + "")) {
                mPos = i;
                break;
            }
        }
        // Only a local match changes the list. The view then shows the empty state if the last
        // item was removed, or otherwise the list with the current hasMore flag.
        if (mPos != -1) {
            dataList.remove(mPos);
            if (Utils.isListEmpty(dataList)){
                view.showEmpty();
            }else {
                view.showList(hasMore);
            }
        }
        // The server request is sent whether or not a local item matched. On success, an
        // FZEventHomeRefresh is posted on the default EventBus.
        FZNetBaseSubscription.subscribe(model.removeBoutiqueAlbum(album), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 25185,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                // On failure only base handling runs, and the local removal done above stays in
                // place.
                super.onFail(message);
            }

            @Override
            public void onSuccess(FZResponse pFZResponse) {
                if (PatchProxy.proxy(new Object[]{pFZResponse}, this, changeQuickRedirect, false, 25184,
                        new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.onSuccess(pFZResponse);
                EventBus.getDefault().post(new FZEventHomeRefresh());
            }
        });
    }

    /**
     * The albums the user picked himself (ids joined by commas) go to his home; once the server
     * has them, the list and the home reload.
     */
    public void addFavoriteAlbum(String albumIds) {
        // Null or empty ids send no request at all.
        if (albumIds == null || albumIds.isEmpty()) {
            return;
        }
        // The request is kept in mSubscriptions. On success, the base refresh() reloads the list
        // before the home refresh event is posted.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.selfChooseAlbum(albumIds), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                refresh();
                EventBus.getDefault().post(new FZEventHomeRefresh());
            }
        }));
    }
}
