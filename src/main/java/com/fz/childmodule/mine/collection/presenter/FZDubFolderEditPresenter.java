/*
 * Edits one collection folder whose id and name are fixed when the presenter is built, and the
 * constructor registers the presenter with its view. setName sends delCollect(1, name). On success
 * it posts FZDubFolderEditEvent(1), enables saving and shows a toast; on failure it disables
 * saving and shows the message. saveDub sends saveDubFolder with the stored folderId and hands the
 * result to FZDubFolderEditSaveSubscriber, which reaches the UI through this presenter's public
 * view field. Both requests are added to the inherited mSubscriptions.
 */
package com.fz.childmodule.mine.collection.presenter;

import com.fz.childmodule.mine.collection.contract.FZDubFolderEditContract;
import com.fz.childmodule.mine.eventbus.FZDubFolderEditEvent;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * card: 收藏文件夹编辑
 */

public class FZDubFolderEditPresenter extends FZBasePresenter implements FZDubFolderEditContract.Presenter {
    public MineModel model;
    public FZDubFolderEditContract.View view;
    public String folderName;
    public String folderId;

    /**
     * id and name are stored exactly as given and are what getId and getName return later.
     */
    public FZDubFolderEditPresenter(FZDubFolderEditContract.View view, String id, String name, MineModel model) {
        this.view = view;
        this.folderName = name;
        this.folderId = id;
        this.model = model;
        view.setPresenter(this);
    }

    @Override
    public void setName(String name) {
        view.showProgress();
        // The first argument to delCollect is the constant 1, and the name parameter is the second
        // argument.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.delCollect(1, name),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        EventBus.getDefault().post(new FZDubFolderEditEvent(1));
                        view.setSaveEnabled(true);
                        view.showToast("删除成功");
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failed request leaves saving disabled until a later success enables it
                        // again.
                        view.setSaveEnabled(false);
                        view.showToast(msg);
                    }
                }));
    }

    /**
     * Saves name as the folder's new name; FZDubFolderEditSaveSubscriber reports the outcome.
     */
    public void saveDub(String name) {
        view.showProgress();
        // The folder id comes from the constructor, not from the caller, so only the new name
        // varies.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.saveDubFolder(folderId, name),
                new FZDubFolderEditSaveSubscriber(this)));
    }

    @Override
    public String getId() {
        return this.folderId;
    }

    @Override
    public String getName() {
        return folderName;
    }
}
