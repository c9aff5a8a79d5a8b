/*
 * Loads pages of users for the signed-in user through getFollowSelect and passes each page's list
 * to the base handleData, showing the view's error state from onFail. Sharing works as in the fan
 * list: each selected entry in dataList becomes a PrivateMsg queued on the base handler, 200 ms
 * after the previous one.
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

public class FZFollowSelectListPresenter extends FZShareTextBookPresenter<FZFansFollow> {


    public FZFollowSelectListPresenter(FZShareTextbookContract.View view, MineModel model,
                                       FZShareTextbookContract.ViewCount addCount,
                                       FZShareTextbookActivityExtra extra) {
        super(view, model, addCount, extra);
    }

    @Override
    public void loadData() {
        // Uses plain subscribe with no extra error consumer, so onFail is the only path here that
        // turns a failure into the error view.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getFollowSelect(pageOffset, pageSize, MineProviderManager.getInstance().getUser().getStringUid()), new FZNetBaseSubscriber<FZResponse<FZFansFollowWrapper>>() {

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
        }));
    }

    @Override
    public void shareToSelected() {
        // time is the delay for the next queued message and advances only when an entry is
        // selected.
        int time = 0;
        for (FZFansFollow select : dataList) {
            if (select.isSelected()) {
                PrivateMsg privateMsg = new PrivateMsg();
                // Builds the share message from the extra's name, id, cover, VIP and visibility
                // flags, this receiver and the current user.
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
                time += 200;
            }
        }
    }
}
