/*
 * Loads one tab's course list page by page for the fragment view. loadData asks DubModel for
 * recommendations for the fixed tabId at the current offset and page size. It then hands the
 * result to the base presenter, or tells the view to show its error state. The tab id is fixed at
 * construction, so one presenter serves one tab.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseList;

import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataPresenter;
import com.fz.childmodule.dubbing.newFm.contract.FZNewFmMoreContract;
import com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * @function FM模块更多课程列表逻辑控制层
 */

public class FZNewFmModuleMorePresenter extends FZListDataPresenter<FZNewFmMoreContract.View,
        DubModel, FZNewFmAudio.AudioBean> implements FZNewFmMoreContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int tabId;

    /**
     * The view and model go to the base class; tabId is kept and used in each later page request.
     */
    public FZNewFmModuleMorePresenter(FZNewFmMoreContract.View view, DubModel model, int tabId){
        super(view, model);
        this.tabId = tabId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // offset and pageSize come from the base presenter, so paging state lives there. The
        // subscription is added to the base presenter's mSubscriptions.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getMoreRecommend(tabId,offset,pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZNewFmAudio.AudioBean>>>() {
            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 4789, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(errMsg);
                // A failure only switches the view to its error state; no data is passed on.
                view.showError();
            }

            @Override
            public void onSuccess(FZResponse<List<FZNewFmAudio.AudioBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4788, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // response.data is passed on as is, with no null check here.
                onDataLoaded(response.data);
            }
        }));
    }

}
