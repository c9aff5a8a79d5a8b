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

        /** The work's info has arrived: score, rank and share panel are filled in. */
        void showData();

        void showError();

        /** The selected share channel changed. */
        void notifyShareViewChanged();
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

        String getShowId();

        InsWorkInfo getInsWorkInfo();

        /** Name of the selected share channel, for tracking. */
        String getShareChannle();

        List<ShareItem> getShareList();

        /** Share type of the selected channel. */
        int getShareType();

        String getTaskId();

        /** Tells the server the work was shared on the selected channel. */
        void reportShare();

        void setShareSelectPosition(int position);

        /** Whether the score may be shown (VIP users, or a work with the privilege). */
        boolean showScore();
    }
}
