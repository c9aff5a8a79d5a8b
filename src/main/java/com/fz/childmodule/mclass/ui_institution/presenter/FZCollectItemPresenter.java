/*
 * Presenter for one picked collection. It keeps the FZCollectSingle given at construction and, on
 * subscribe, requests that collection's dubbing courses by its id through ClassModel.
 * FZCollectItemPresenter$1 hides progress and passes a non-empty result to the view.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.FZCollectSingle;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_institution.contract.FZCollectItemContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Describe：选择跟读专辑presenter
 **/

public class FZCollectItemPresenter extends FZBasePresenter implements FZCollectItemContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ClassModel model;
    public FZCollectItemContract.View view;
    /**
     * Must be non-null by the time subscribe runs, because loadCollectDetail reads its id.
     */
    public FZCollectSingle collectItem;

    public FZCollectItemPresenter(FZCollectItemContract.View view, FZCollectSingle collectItem) {
        this.view = view;
        this.collectItem = collectItem;
        model = new ClassModel();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14841, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        loadCollectDetail();
    }

    private void loadCollectDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14842, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes an empty first argument, the collection id, and the fixed numbers 0 and 100; only
        // this one request is made per subscribe call.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getDubbingCourses("", collectItem.id, 0, 100), new FZCollectItemPresenter$1(this)));
    }
}
