/*
 * Presenter for the paged blacklist. loadData requests one page from MineModel using the inherited
 * pageOffset and pageSize, and removeFromBlackList asks the server to unblock one uid. Each
 * request is wrapped by FZNetBaseSubscription and added to the inherited mSubscriptions. The list
 * itself lives in the inherited dataList, which the removal callback edits directly before telling
 * the view to refresh.
 */
package com.fz.childmodule.mine.black_list;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * classdes: 黑名单列表分页
 */
public class FZBlackListPresenter extends FZListDataPresenter<FZBlackListContract.View, MineModel, FZBlackList>
        implements FZBlackListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZBlackListPresenter(FZBlackListContract.View mView, MineModel mModel) {
        super(mView, mModel);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16619, new Class[0], void.class).isSupported) {
            return;
        }

        // Only onSuccess is overridden; super.onSuccess runs first, then the whole response goes
        // to the inherited onResponse.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getBlackList(pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<FZBlackList>>>(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZBlackList>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 16622,
                        new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.onSuccess(listFZResponse);
                onResponse(listFZResponse);
            }
        }));

    }

    @Override
    public void removeFromBlackList(final FZBlackList blackList) {
        if (PatchProxy.proxy(new Object[]{blackList}, this, changeQuickRedirect, false, 16620,
                new Class[]{FZBlackList.class}, void.class).isSupported) {
            return;
        }
        // blackList is final so the success callback can remove that same object once the server
        // confirms the unblock.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.removeFromBlackList(blackList.getUid()), new FZNetBaseSubscriber<FZResponse>(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 16623,
                        new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.onSuccess(fzResponse);
                // FZBlackList does not override equals, so this removes by identity: only the very
                // instance held in dataList goes, such as the one the fragment takes from
                // adapter.getItem. The toast is shown before the list redraws.
                dataList.remove(blackList);

                view.showRemoveSuccess();
                view.updateList();
            }
        }));
    }
}
