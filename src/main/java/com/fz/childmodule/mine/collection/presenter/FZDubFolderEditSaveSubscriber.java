/*
 * Receives the result of FZDubFolderEditPresenter.saveDub and updates the UI through the
 * presenter's public view field. On success it posts FZDubFolderEditEvent(2) and shows a toast.
 * Both outcomes hide the progress indicator and re-enable saving.
 */
package com.fz.childmodule.mine.collection.presenter;

import com.fz.childmodule.mine.eventbus.FZDubFolderEditEvent;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * card: 收藏文件夹编辑
 */

public class FZDubFolderEditSaveSubscriber extends FZNetBaseSubscriber<FZResponse> {
    public final FZDubFolderEditPresenter presenter;

    public FZDubFolderEditSaveSubscriber(FZDubFolderEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse response) {
        EventBus.getDefault().post(new FZDubFolderEditEvent(2));
        presenter.view.hideProgress();
        presenter.view.setSaveEnabled(true);
        presenter.view.showToast("保存成功");
    }

    @Override
    public void onFail(String msg) {
        // Progress is hidden and saving re-enabled before the base handler gets the message, so
        // the user can retry after a failure.
        presenter.view.hideProgress();
        presenter.view.setSaveEnabled(true);
        super.onFail(msg);
    }
}
