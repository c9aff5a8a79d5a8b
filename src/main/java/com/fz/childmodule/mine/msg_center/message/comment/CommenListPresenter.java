/*
 * Drives a list screen of messages of the kind "comments". loadData requests one page from
 * MineModel using the pageOffset and pageSize kept by the list presenter base, and passes the
 * returned list to handleData. requestMessages sends a clearMessages call with the caller's type,
 * page and size, then shows the server's msg as a toast without reloading the list. Each request
 * is added to the shared mSubscriptions set. Each method first asks the Robust PatchProxy whether
 * a patch handles the call, and returns early if so.
 */
package com.fz.childmodule.mine.msg_center.message.comment;

import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CommenListPresenter extends FZListDataPresenter<CommenListContract.View, MineModel, MessageV2> implements CommenListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommenListPresenter(CommenListContract.View view, MineModel model) {
        super(view, model);
    }

    @Override
    public void loadData() {
        // When a hot patch reports that it handled this call, the request below is skipped
        // entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getMessageList("comments", pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<MessageV2>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<MessageV2>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 18713, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(listFZResponse);
                // The base subscriber's onSuccess runs first, then the page's list goes unchanged
                // to handleData from the list presenter base.
                handleData(listFZResponse.data);
            }
        }));
    }

    @Override
    public void requestMessages(String type, int page, int size) {
        Object[] objArr = {type, Integer.valueOf(page), Integer.valueOf(size)};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 18711, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.clearMessages(type, page, size), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 18714, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fzResponse);
                // Only the response message is shown, and the displayed list is left as it is
                // after the clear request.
                view.showToast(fzResponse.msg);
            }
        }));
    }
}
