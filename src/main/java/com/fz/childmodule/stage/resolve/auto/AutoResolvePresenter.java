/*
 * Sends a list of new words to the server through StageModel and turns the reply into view
 * feedback: a toast, plus marking the words as added. The presenter keeps no subscription state,
 * so subscribe and unsubscribe do nothing, and the network callback is the only path back to the
 * view.
 */
package com.fz.childmodule.stage.resolve.auto;

import com.fz.childmodule.stage.net.StageModel;
import com.fz.childmodule.stage.resolve.auto.bean.NewWord;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class AutoResolvePresenter implements AutoResolveConstract.Presenter {

    public AutoResolveConstract.View view;
    public StageModel model;

    public AutoResolvePresenter(AutoResolveConstract.View view) {
        this.view = view;
        model = new StageModel();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void addNewWords(List<NewWord> newWords) {
        // Both callbacks treat a message that starts with the same fixed prefix as an
        // already-added case, so the view ends in the added state either way.
        FZNetBaseSubscription.subscribe(model.addNewWords(newWords), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String message) {
                if(message.startsWith("不能重复添加哦")) {
                    view.showToast("不能重复添加");
                    view.setAddedState(true);
                }
            }

            @Override
            public void onSuccess(FZResponse response) {
                // Status 1 means the add worked. For any other status the toast is shown only when
                // msg starts with the prefix; otherwise the view is left unchanged.
                if(response.status == 1) {
                    view.showToast("添加生词成功");
                    view.setAddedState(true);
                } else {
                    if(response.msg.startsWith("不能重复添加哦")) {
                        view.showToast("不能重复添加");
                        view.setAddedState(true);
                    }
                }
            }
        });
    }

}
