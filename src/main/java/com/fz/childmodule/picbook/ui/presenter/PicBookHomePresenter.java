package com.fz.childmodule.picbook.ui.presenter;

import com.fz.childmodule.picbook.PicBookSDK;
import com.fz.childmodule.picbook.data.bean.PicBookIndex;
import com.fz.childmodule.picbook.net.NetManager;
import com.fz.childmodule.picbook.ui.constract.PicBookHomeConstract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

/**
 * Presenter of the picture-book home: loads the reading index, then lets the view build its pages.
 */
public class PicBookHomePresenter extends FZBasePresenter implements PicBookHomeConstract.Presenter {

    public PicBookHomeConstract.View view;
    public String title;
    public boolean vipEnabled;
    public boolean promptEnabled;

    /**
     * Binds itself to the view, so callers need not call setPresenter.
     */
    public PicBookHomePresenter(PicBookHomeConstract.View view, String title, boolean vipEnabled, boolean promptEnabled) {
        this.view = view;
        this.title = title;
        this.vipEnabled = vipEnabled;
        this.promptEnabled = promptEnabled;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().getApi().getIndex(PicBookSDK.getInstance().getUc_id()), new FZNetBaseSubscriber<FZResponse<PicBookIndex>>() {
            @Override
            public void onSuccess(FZResponse<PicBookIndex> response) {
                super.onSuccess(response);
                view.setupPages(response.data == null ? null : response.data.prompt_content);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.showError();
            }
        }));
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isVipEnabled() {
        return vipEnabled;
    }

    @Override
    public boolean isPromptEnabled() {
        return promptEnabled;
    }
}
