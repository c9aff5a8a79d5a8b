package com.fz.childmodule.mine.dublist.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.dublist.contract.PicBookUnPublishContract;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.PicBookDubItem;
import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the unpublished picture-book dub list; it hands work to the net model and updates
 * the view through the contract.
 */
public class PicBookUnPublishPresenter extends FZBasePresenter implements PicBookUnPublishContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PicBookUnPublishContract.View view;
    public MineModel model;

    /**
     * Registers itself with the view before anything else, so the view holds a presenter as soon
     * as construction ends.
     */
    public PicBookUnPublishPresenter(PicBookUnPublishContract.View mvpView, MineModel model) {
        new ArrayList<>();
        this.view = mvpView;
        this.model = model;
        mvpView.setPresenter(this);
        // getUser() is dereferenced right away, so a logged-out state with a null user throws
        // here.
        User user = MineProviderManager.getInstance().mLoginProvider.getUser();
        int uid = user.uid;
        MineProviderManager.getInstance()
                .getAllUnpublishPicBook(CommonHelper.currentMineUser().uid + "", "");
    }
    @Override
    public void subscribe() {
        // When a patch supports this method, the patched body runs and the original is skipped.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17772, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();

    }

    @Override
    public void setEditMode(boolean mode) {
    }

    @Override
    public void deleteUnpublish(final PicBookUnpublish unpublish) {
        if (PatchProxy.proxy(new Object[]{unpublish}, this, changeQuickRedirect, false, 17773, new Class[]{PicBookUnpublish.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds the request body for netPublishWork from the unpublished record's audio, ids,
        // score and duration.
        Map<String, Object> params = new HashMap<>();
        params.put("audio", unpublish.getAudioUrl());
        params.put("illustrationId", unpublish.getPicBookID());
        params.put("illustrationSerieId", unpublish.getPicBookSerieId());
        params.put("score", unpublish.getScore());
        params.put("dubDuration", unpublish.getDubDuration());
        // dubJson is added only when there is at least one dub item; an empty or null list sends
        // no dubJson key.
        if (unpublish.getDubItems() != null && unpublish.getDubItems().size() > 0) {
            List<Map<String, Object>> maps = new ArrayList<>();
            for (int i = 0; i < unpublish.getDubItems().size(); i++) {
                PicBookDubItem dubItem = unpublish.getDubItems().get(i);
                // Only pages whose subtitle switch is exactly "1" are sent; any other value,
                // including null, is skipped.
                if ("1".equals(dubItem.getSrtSwitch())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("page_id", dubItem.getPageId());
                    // score, start and end are parsed as ints, so a non-numeric or null string
                    // throws NumberFormatException and nothing is sent.
                    map.put("score", Integer.parseInt(dubItem.getScore()));
                    map.put("start", Integer.parseInt(dubItem.getStart()));
                    map.put("end", Integer.parseInt(dubItem.getEnd()));
                    maps.add(map);
                }
            }
            params.put("dubJson", maps);
        }
        // The subscription is added to mSubscriptions so it belongs to the presenter's lifecycle.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.netPublishWork(params), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 17777, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(result);
                // The local record is removed only after the server accepts it, so a failed
                // request keeps it for another try.
                MineProviderManager.getInstance().deleteUnpublishPicBook(unpublish);
                view.showRefreshComplete();
            }

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17778, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(message);
                // On failure the view goes back to its content state and the record stays in
                // place.
                view.showContent();
            }

        }));
    }

    @Override
    public void publish(PicBookUnpublish unpublish) {
        if (PatchProxy.proxy(new Object[]{unpublish}, this, changeQuickRedirect, false, 17774, new Class[]{PicBookUnpublish.class}, Void.TYPE).isSupported) {
            return;
        }
        // The local record is removed before the loading state shows, and no request is made here.
        MineProviderManager.getInstance().deleteUnpublishPicBook(unpublish);
        view.showLoading();
    }
}
