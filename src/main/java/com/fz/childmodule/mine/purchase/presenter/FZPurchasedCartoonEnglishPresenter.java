/*
 * Loads pages of purchased cartoon-English series through MineModel.getPurchasedMainCourseList and
 * passes each successful response to the list base's onResponse. The subscriber overrides only
 * onSuccess, so failures are handled by FZNetBaseSubscriber's own onFail rather than by a call to
 * onError here. The model is supplied by the caller, while the album and magic presenters each
 * create their own MineModel.
 */
package com.fz.childmodule.mine.purchase.presenter;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.purchase.contract.FZPurchasedCartoonEnglishContract;
import com.fz.childmodule.mine.purchase.model.FZPurchasedCartoonEnglish;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZPurchasedCartoonEnglishPresenter
        extends FZListDataPresenter<FZPurchasedCartoonEnglishContract.View, MineModel, FZPurchasedCartoonEnglish>
        implements FZPurchasedCartoonEnglishContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public getPurchasedMainCourseCountListener countListener;

    public interface getPurchasedMainCourseCountListener {
    }

    public FZPurchasedCartoonEnglishPresenter(FZPurchasedCartoonEnglishContract.View view,
                                              MineModel model,
                                              getPurchasedMainCourseCountListener listener) {
        super(view, model);
        this.countListener = listener;
    }

    @Override
    public void loadData() {
        if (changeQuickRedirect != null) {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19658, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
        }
        // Paging uses the base's pageOffset and pageSize, and the subscription is added to
        // mSubscriptions alongside the presenter's others.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getPurchasedMainCourseList(pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZPurchasedCartoonEnglish>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<List<FZPurchasedCartoonEnglish>> fzPurchasedMainCourseResponse) {
                        if (changeQuickRedirect != null) {
                            if (PatchProxy.proxy(new Object[]{fzPurchasedMainCourseResponse}, this, changeQuickRedirect, false, 19660, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                        }
                        // The superclass onSuccess runs first, then onResponse receives the whole
                        // response, so empty-page handling is left to the list base rather than
                        // done here.
                        super.onSuccess(fzPurchasedMainCourseResponse);

                        FZPurchasedCartoonEnglishPresenter.this.onResponse(fzPurchasedMainCourseResponse);
                    }
                }));
    }

}
