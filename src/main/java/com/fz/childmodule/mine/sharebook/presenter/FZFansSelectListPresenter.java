/*
 * Loads pages of users for the signed-in user through getAlbumSelect and passes each page's list
 * to the base handleData. A failure reported to the subscriber or to the extra error consumer
 * makes the view show its error state. shareToSelected walks the loaded dataList, builds one
 * PrivateMsg for each selected entry, and queues each one on the base handler at growing delays,
 * where it is sent.
 */
package com.fz.childmodule.mine.sharebook.presenter;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.im.common.MessageCreator;
import com.fz.childmodule.mine.im.data.javabean.PrivateMsg;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.sharebook.FZShareTextbookContract;
import com.fz.childmodule.mine.sharebook.javabean.FZFansFollow;
import com.fz.childmodule.mine.sharebook.javabean.FZFansFollowWrapper;
import com.fz.lib.childbase.data.javabean.FZShareTextbookActivityExtra;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.functions.Consumer;

public class FZFansSelectListPresenter extends FZShareTextBookPresenter<FZFansFollow> {


    public FZFansSelectListPresenter(FZShareTextbookContract.View view, MineModel model, FZShareTextbookContract.ViewCount addCount, FZShareTextbookActivityExtra extra) {
        super(view, model, addCount, extra);
    }

    @Override
    public void loadData() {
        // pageOffset and pageSize are base-class paging state that selectPage sets before calling
        // this method.
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(model.getAlbumSelect(pageOffset, pageSize, MineProviderManager.getInstance().getUser().getStringUid()), new FZNetBaseSubscriber<FZResponse<FZFansFollowWrapper>>() {

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                view.showError();
            }

            @Override
            public void onSuccess(FZResponse<FZFansFollowWrapper> response) {
                super.onSuccess(response);
                handleData(response.data.lists);
            }
        }, new Consumer<Throwable>() {
            // The error-handler consumer reports a thrown error the same way as onFail, by showing
            // the error view.
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.showError();
            }
        }));
    }

    @Override
    public void shareToSelected() {
        int time = 0;
        for (FZFansFollow select : dataList) {
            if (select.isSelected()) {
                PrivateMsg privateMsg = new PrivateMsg();
                // Fills privateMsg with the extra's name, id, cover, VIP and visibility flags,
                // this receiver and the current user.
                MessageCreator.shareAlbum(
                        privateMsg,
                        extra.name,
                        extra.id,
                        extra.cover,
                        extra.isVip,
                        select,
                        MineProviderManager.getInstance().getUser(),
                        extra.isVisible
                );
                // Send the messages 200 ms apart
                handler.sendMessageDelayed(handler.obtainMessage(100, privateMsg), time);
                // Delays grow by 200 ms only for selected users, so three selected users are
                // queued at 0, 200 and 400 ms.
                time += 200;
            }
        }
    }
}
