package com.fz.childmodule.dubbing.sign;

import com.fz.childmodule.dubbing.data.bean.SignItem;
import com.fz.childmodule.dubbing.data.bean.SignPageV6;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.loginshare.share.ShareEntity;

import java.util.List;

/**
 * Contract for the sign-in success page. It shares the score, preview and share members of
 * PublishSuccessContract and adds sign items.
 */
public interface SignSuccessContract {
    interface View extends FZIBaseView<Presenter> {
        void showSignPage(SignPageV6 page);
        void showLoading();
        void hideLoading();
    }

    interface Presenter extends FZIBasePresenter {
        int getScore();
        DubbingPreview getPreview();
        ShareEntity getShareEntity();
        String getShareText();
        List<ShareItem> getShareItems();
        void share();
        void selectShareItem(int position);
        List<SignItem> getSignItems();
        SignItem getCurrentSignItem();
        void sign();
        /**
         * Reports whether signing has already happened, so the view can decide whether to offer
         * sign again.
         */
        boolean isSigned();
    }
}
