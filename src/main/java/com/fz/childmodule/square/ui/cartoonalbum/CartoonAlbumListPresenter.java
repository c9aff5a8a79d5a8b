/*
 * Loads pages of cartoon-star albums for one bag and reports each loaded item as a view event. The
 * constructor binds the view and model through the base presenter, injects the track provider and
 * fixes the page size. loadData asks SquareModel for the page at the current offset and passes the
 * response to the base list handling, then tracks the items. Failures go to the base error path.
 */
package com.fz.childmodule.square.ui.cartoonalbum;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.net.SquareModel;
import com.fz.childmodule.square.ui.squareHome.hot.bean.CartoonStarsAlbum;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

public class CartoonAlbumListPresenter extends FZListDataPresenter<CartoonAlbumListContract.View, SquareModel, CartoonStarsAlbum> implements CartoonAlbumListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bagId;
    public CartoonAlbumListPresenter(CartoonAlbumListContract.View view ,SquareModel model  , String bagId) {
        super(view,model);
        ARouter.getInstance().inject(this);
        this.bagId = bagId;
        // Every request asks for 30 items, starting at pageOffset, which the base presenter
        // manages.
        this.pageSize = 30;
    }
    /**
     * Injected by the constructor above, even though it is declared after it.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request's subscription is added to mSubscriptions together with the presenter's
        // other subscriptions.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getKPLabelTagList(bagId, pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<CartoonStarsAlbum>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<CartoonStarsAlbum>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21273, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        // onResponse runs before tracking, so the list is updated even if
                        // reporting then fails.
                        onResponse(response);
                        // A null or empty page sends no view events.
                        if (response.data!=null && response.data.size()>0){
                            onReportTrack(response.data);
                        }
                    }

                    @Override
                    public void onFail(String failMessage) {
                        if (PatchProxy.proxy(new Object[]{failMessage}, this, changeQuickRedirect, false, 21274, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(failMessage);
                        // The outer presenter's onError receives the failure message after the
                        // subscriber's own handling.
                        CartoonAlbumListPresenter.this.onError(failMessage);
                    }
                }));
    }

    private void onReportTrack(List<CartoonStarsAlbum> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 21268, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // One event per item, so a full 30-item page makes 30 "square_hot_star" calls.
            for(int i=0;i<data.size();i++){
                HashMap<String, Object> params = new HashMap<>();
                params.put("nterbehavior", "曝光");
                params.put("show_location", "动漫明星列表");
                params.put("star_id",data.get(i).id);
                params.put("star_name",data.get(i).title);
                FZLogger.debug("SQUARE_HOT_STAR");
                // There is no null check here. If the provider is missing, the first call throws,
                // the catch ends the loop and no event is sent.
                mITrackProvider.track("square_hot_star", params);
            }
        } catch (Exception e) {

        }
    }
}
