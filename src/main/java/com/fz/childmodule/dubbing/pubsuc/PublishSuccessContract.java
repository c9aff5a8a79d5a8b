/*
 * The View only redraws or shows the lists it is given, while the Presenter holds the published
 * DubbingPreview, the share entity, the channel list and the props.
 */
package com.fz.childmodule.dubbing.pubsuc;

import com.fz.childmodule.dubbing.data.bean.PicBookSingleEntity;
import com.fz.childmodule.dubbing.data.bean.RecommendVideoEntity;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.loginshare.share.ShareEntity;

import java.util.List;

/**
 * Contract for the screen shown after a work is published: share targets, the props won, and
 * recommended picture books and videos.
 */
public interface PublishSuccessContract {

    interface View extends FZIBaseView<Presenter> {
        void notifyShareViewChanged();

        void showPicBookRecommend(List<PicBookSingleEntity> picBooks);

        void showPicBooks(List<PicBookSingleEntity> picBooks);

        void showRecommendVideos(List<RecommendVideoEntity> videos);
    }

    interface Presenter extends FZIBasePresenter {
        DubbingPreview getDubPreview();

        ShareEntity getShareEntity();

        List<ShareItem> getShareList();

        String getShareChannle();

        int getShareType();

        /**
         * This is the presenter's only setter; getShareChannle and getShareType take no position,
         * so they rely on the one stored here.
         */
        void setShareSelectPosition(int selectPosition);

        void reportShare();

        List<Prop> getProps();

        List<Prop> getPropList();

        boolean isFlagged();

        boolean isOriginPublish();
    }
}
