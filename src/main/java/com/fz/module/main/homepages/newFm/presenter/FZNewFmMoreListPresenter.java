/*
 * Drives a paged audio list. loadData requests one page from HomeModel.getAudioList using the
 * current keyword, the inherited offset and pageSize, and the type fixed at construction. It then
 * hands the returned beans to the inherited dispatchData, or tells the view to show an error.
 * refreshWithKeyword swaps the keyword and restarts through refresh, so later requests search with
 * the new key.
 */
package com.fz.module.main.homepages.newFm.presenter;

import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.homepages.newFm.baseUI.ListDataFragment.FZListDataPresenter;
import com.fz.module.main.homepages.newFm.contract.FZNewFmMoreContract;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.fz.module.main.net.HomeModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZNewFmMoreListPresenter extends FZListDataPresenter<FZNewFmMoreContract.View, HomeModel, FZNewFmAudio.AudioBean>
        implements FZNewFmMoreContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Search key for the list request; refreshWithKeyword replaces it and reloads from the start.
     */
    public String keyword;
    public int type;

    /**
     * The keyword is passed to the request unchanged, with no null or empty check.
     */
    public FZNewFmMoreListPresenter(FZNewFmMoreContract.View view, HomeModel model, String keyword, int type) {
        super(view, model);
        this.keyword = keyword;
        this.type = type;
    }

    @Override
    public void refreshWithKeyword(String keyword) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, 33255, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, 33255, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The int type field stays as built.
        this.keyword = keyword;
        // The keyword is assigned first, so any request started from refresh reads the new value.
        refresh();
    }

    @Override
    public void loadData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 33254, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 33254, new Class[0], Void.TYPE);
            return;
        }
        // All numbers are sent as strings built by concatenation: offset 40, pageSize 20 and type
        // 1 become "40", "20" and "1". The subscription joins mSubscriptions along with the
        // presenter's other requests.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getAudioList(keyword, offset + "",pageSize+"",type+""), new FZNetBaseSubscriber<FZResponse<List<FZNewFmAudio.AudioBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZNewFmAudio.AudioBean>> listFZResponse) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 33257, new Class[]{FZResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 33257, new Class[]{FZResponse.class}, Void.TYPE);
                    return;
                }

                super.onSuccess(listFZResponse);
                // The page's data is passed as is, with no null or empty check here.
                dispatchData(listFZResponse.data);
            }

            @Override
            public void onFail(String s) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 33258, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 33258, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                super.onFail(s);
                // Runs after the base class has handled the failure message.
                view.showError();
            }
        }));
    }
}
