package com.fz.childmodule.dubbing.ui.contract;

import com.fz.childmodule.dubbing.data.bean.InsWorkInfo;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.loginshare.share.ShareEntity;

import java.util.List;

/**
 * Contract for the success page after an institution click-read work is published.
 */
public interface InsClickWorkPublishSucContract {
    interface View extends FZIBaseView<Presenter> {
        void showSuccess();
        void showLoading();
        void hideLoading();
    }

    interface Presenter extends FZIBasePresenter {
        int getScore();
        InsWorkInfo getWorkInfo();
        ShareEntity getShareEntity();
        String getShareText();
        List<ShareItem> getShareItems();
        void share();
        void selectShareItem(int position);
        String getWorkUrl();
        String getCoverUrl();
        /**
         * The work's visibility can be read here.
         */
        boolean isPublic();
    }
}
