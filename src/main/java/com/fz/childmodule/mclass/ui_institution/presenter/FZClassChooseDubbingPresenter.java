/*
 * Presenter for choosing a collection to follow-read from. subscribe runs the base setup and then
 * requests the collect list once through ClassModel. FZClassChooseDubbingPresenter$1 delivers the
 * result to the view, and the subscription is added to mSubscriptions from FZBasePresenter.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_institution.contract.FZClassChooseDubbingContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Describe：选择跟读presenter
 **/

public class FZClassChooseDubbingPresenter extends FZBasePresenter implements FZClassChooseDubbingContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ClassModel model;
    public FZClassChooseDubbingContract.View view;

    public FZClassChooseDubbingPresenter(FZClassChooseDubbingContract.View view) {
        this.view = view;
        model = new ClassModel();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();

        loadCollectList();
    }

    private void loadCollectList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14838, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The arguments are fixed strings, so each subscribe call sends the same single request
        // and no further pages are requested.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getCollectList("1", "0", "100"), new FZClassChooseDubbingPresenter$1(this)));
    }
}
