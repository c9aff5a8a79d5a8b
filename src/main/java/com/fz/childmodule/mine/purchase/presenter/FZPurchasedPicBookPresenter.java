/*
 * Loads purchased picture books page by page for the list view, reusing the collection module's
 * picture-book bean. loadData requests the page at the inherited pageOffset and pageSize from
 * MineModel and adds the subscription to mSubscriptions. Successes go to onResponse and failures
 * to onError, both inherited from FZListDataPresenter.
 */
package com.fz.childmodule.mine.purchase.presenter;

import com.fz.childmodule.mine.collection.model.bean.FZCollectionPicBook;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.purchase.contract.FZPurchasedPicBookContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class FZPurchasedPicBookPresenter extends FZListDataPresenter<FZPurchasedPicBookContract.IView, MineModel, FZCollectionPicBook> implements FZPurchasedPicBookContract.IPrepsenter {

    public FZPurchasedPicBookPresenter(FZPurchasedPicBookContract.IView view, MineModel mineModel) {
        super(view, mineModel);
    }

    @Override
    public void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getPurchasePicBook(pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<FZCollectionPicBook>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZCollectionPicBook>> listFZResponse) {
                // The base onSuccess is not called here; the response goes straight to onResponse.
                onResponse(listFZResponse);
            }

            @Override
            public void onFail(String msg) {
                // The failure message is passed unchanged to the inherited onError.
                onError(msg);
            }
        }));
    }

}
