/*
 * Loads one page of purchased main courses for the list view. loadData asks MineModel for the page
 * at the inherited pageOffset and pageSize, and adds the subscription to mSubscriptions. On
 * success the response is passed to the inherited onResponse, which fills the view. A listener
 * given at construction is kept in countListener and checked on each successful response before
 * the data is handed on.
 */
package com.fz.childmodule.mine.purchase.presenter;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.purchase.contract.FZPurchasedMainCourseContract;
import com.fz.childmodule.mine.purchase.model.FZPurchasedMainCourse;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class FZPurchasedMainCoursePresenter
        extends FZListDataPresenter<FZPurchasedMainCourseContract.View, MineModel, FZPurchasedMainCourse>
        implements FZPurchasedMainCourseContract.Presenter {


    public FZPurchasedMainCoursePresenter(FZPurchasedMainCourseContract.View view, MineModel mineModel, getPurchasedMainCourseCountListener listener) {
        super(view, mineModel);
        countListener=listener;
    }

    //通过接口回调，在通过tab的fragment中初始化一些数据
    public getPurchasedMainCourseCountListener countListener;

    public interface getPurchasedMainCourseCountListener {
    }

    @Override
    public void loadData() {


        // Each call sends one request for the current pageOffset and pageSize, and the
        // subscription is tracked with the presenter's others.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getPurchasedMainCourse(pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<FZPurchasedMainCourse>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZPurchasedMainCourse>> listFZResponse) {
                // The base subscriber's onSuccess runs first; no onFail is overridden, so a failed
                // request is left to FZNetBaseSubscriber's own handling.
                super.onSuccess(listFZResponse);

                // the tab fragment must always supply a count listener
                if (listFZResponse.data == null || listFZResponse.data.isEmpty()) {

                    if (countListener == null) {
                        // throw null raises a NullPointerException, so without a listener
                        // onResponse is never reached for this page.
                        throw null;
                    }
                } else {
                    if (countListener == null) {
                        throw null;
                    }
                }
                onResponse(listFZResponse);
            }
        }));



    }


}
