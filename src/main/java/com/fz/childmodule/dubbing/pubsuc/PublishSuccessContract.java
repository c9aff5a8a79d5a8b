package com.fz.childmodule.dubbing.pubsuc;

import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.childmodule.magic.service.Prop;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.loginshare.share.ShareEntity;

import java.util.List;

/**
 * Contract for the screen shown after a dubbing is published, offering share targets and props.
 */
public interface PublishSuccessContract {
    /**
     * The view has one callback; the presenter supplies everything else through its getters.
     */
    interface View extends FZIBaseView<Presenter> {
        void showSuccess();
    }

    interface Presenter extends FZIBasePresenter {
        int getScore();
        DubbingPreview getPreview();
        ShareEntity getShareEntity();
        String getShareText();
        List<ShareItem> getShareItems();
        List<Prop> getProps();
        void share();
        void selectShareItem(int position);
    }
}
